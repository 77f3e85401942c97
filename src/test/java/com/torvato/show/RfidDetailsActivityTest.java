package com.torvato.show;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import com.util.bluetooth.BlueToothUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RfidDetailsActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        BlueToothUtil.getInstance().disConnect();
    }

    @Test
    public void writesNoTagThatTheServerDoesNotKnowOrThatCannotHoldTheData() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/show/rfid_write").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        ActivityController<RfidDetailsActivity> controller = Robolectric.buildActivity(RfidDetailsActivity.class,
                new Intent().putExtra("rfid", extinguisher())).setup();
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

    // a card reader known to the adapter: the screen connects to it, and its write finds no card on the reader
    @Test
    public void connectsToAKnownCardReaderWhoseWriteFindsNoCard() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice reader = bluetooth.getRemoteDevice("0C:1A:2B:3C:4D:10");
        shadowOf(reader).setName("BLE_NFC-01");
        shadowOf(bluetooth).setBondedDevices(new HashSet<>(Collections.singletonList(reader)));
        RfidDetailsActivity activity = Robolectric.buildActivity(RfidDetailsActivity.class,
                new Intent().putExtra("rfid", extinguisher())).setup().get();
        waitFor(() -> "蓝牙模块连接成功".equals(latestToast()));
        assertEquals("蓝牙模块连接成功", latestToast());

        activity.findViewById(R.id.btn_write).performClick();
        waitFor(() -> "未找到卡片！".equals(latestToast()));
        assertEquals("未找到卡片！", latestToast());
    }

    private static RfidInfo.UserBean extinguisher() {
        RfidInfo.UserBean user = new RfidInfo.UserBean();
        user.setSbcode("RF0001");
        user.setSbname("干粉灭火器");
        user.setSbtype("消火栓系统");
        user.setSblx("灭火器");
        user.setSbstatus("合格");
        user.setSbunitname("阳光大厦物业");
        return user;
    }

    private static String latestToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
