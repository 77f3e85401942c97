package com.util.nfc;

import android.app.Application;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NfcTagTest {

    @Test
    public void writtenTextReadsBackAsTheSameCommaFields() {
        String text = "消防设施,A-01,3201,";
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{NfcUtil.createTextMessage(text)});
        String read = NfcUtil.getInstance().readFromTag(intent);
        assertEquals(text, read);
        assertEquals("A-01", read.split(",")[1]);
    }

    @Test
    public void emptyTagReadsAsEmptyText() {
        assertEquals("", NfcUtil.getInstance().readFromTag(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)));
    }

    @Test
    public void uidIsUpperCaseHexOfTheTagId() {
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, 0x3F, 0x0B}, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        assertEquals("04A13F0B", Coverter.getUid(intent));
    }
}
