package com.torvato.show;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.RfidDetailsActivity;
import com.torvato.show.rfid.entity.RfidInfo;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RfidDetailsActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void writesNoTagThatTheServerDoesNotKnowOrThatCannotHoldTheData() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/m2/rfid_write").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        RfidInfo.UserBean user = new RfidInfo.UserBean();
        user.setSbcode("RF0001");
        user.setSbname("干粉灭火器");
        user.setSbtype("消火栓系统");
        user.setSblx("灭火器");
        user.setSbstatus("合格");
        user.setSbunitname("阳光大厦物业");
        ActivityController<RfidDetailsActivity> controller = Robolectric.buildActivity(RfidDetailsActivity.class,
                new Intent().putExtra("rfid", user)).setup();
        RfidDetailsActivity activity = controller.get();
        assertEquals("干粉灭火器", ((TextView) activity.findViewById(R.id.tv_sbname_detail)).getText().toString());
        assertEquals("RF0001", ((TextView) activity.findViewById(R.id.tv_sbcode_detail)).getText().toString());

        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3},
                new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0L);
        ShadowToast.reset();
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("[testNfcUid uid=04A1B2C3]", server.calls().toString());
        assertEquals("该NFC标签未经过验证", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        Tag known = Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC4},
                new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0L);
        ShadowToast.reset();
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, known));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("testNfcUid uid=04A1B2C4", server.calls().get(1));
        assertEquals("数据写入失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
