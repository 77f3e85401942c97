package com.util.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

//标签卡号转换
public class Coverter {

    /**
     * 标签的卡号（UID），大写十六进制；没有标签时返回""
     */
    public static String getUid(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return "";
        }
        return bytesToHexString(tag.getId());
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null) {
            return "";
        }
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
