package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FaultRepairActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void reportsTheCheckedFaultsOfTheNodeForRepair() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/fault_repair").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userName("张三");
        app.setCi_companyCode("C1");
        app.setCi_companyTypeLevel("私营企业");
        // A node's fault events open the repair form with the node and the fault's alarm.
        Intent intent = new Intent(RuntimeEnvironment.application, FaultRepairActivity.class)
                .putExtra("node_id", "N7").putExtra("monitorid", "M1").putExtra("alarm_sn", "S9");
        FaultRepairActivity activity = Robolectric.buildActivity(FaultRepairActivity.class, intent).setup().get();
        EditText node = activity.findViewById(R.id.tv_node);
        assertEquals("编号:N7", node.getText().toString());

        // Without a checked fault or typed content nothing is sent.
        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("请输入报修内容", toastText());

        RecyclerView modes = activity.findViewById(R.id.rv_mode);
        assertEquals("烟感故障", ((TextView) row(modes, 0).findViewById(R.id.tv_text)).getText().toString());
        row(modes, 0).findViewById(R.id.rl_bg).performClick();
        row(modes, 2).findViewById(R.id.rl_bg).performClick();
        assertEquals("烟感故障,水压不足", ((EditText) activity.findViewById(R.id.edt_content)).getText().toString());

        activity.findViewById(R.id.btn_update).performClick();
        waitFor(activity::isFinishing);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("operateCFS_F_fd") && call.contains("operateType=add")
                && call.contains("\"fd_content\":\"烟感故障,水压不足\"") && call.contains("\"ck_uid\":\"S9\"")
                && call.contains("\"fd_level\":\"编号:N7\"") && call.contains("\"fd_type\":\"XF_WB\""));
        assertEquals("故障点已上报!", toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFormWithoutALocatedDeviceIsNotSent() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/fault_repair").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        // A unit's "我要报修" opens the form without a node, and no tag has been scanned.
        FaultRepairActivity activity = Robolectric.buildActivity(FaultRepairActivity.class,
                new Intent(RuntimeEnvironment.application, FaultRepairActivity.class)).setup().get();
        row(activity.findViewById(R.id.rv_mode), 0).findViewById(R.id.rl_bg).performClick();
        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("请输入故障位置", toastText());
        assertTrue(server.calls().isEmpty());
        assertFalse(activity.isFinishing());
    }

    private static String toastText() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static Intent tag(String payload) {
        NdefMessage message = new NdefMessage(NdefRecord.createMime("text/plain", payload.getBytes(StandardCharsets.UTF_8)));
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});
    }

    @Test
    public void onlyAFireFacilityTagLocatesTheDevice() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/fault_repair").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        // A unit's "我要报修" opens the form without a node; the device is then located by its tag.
        ActivityController<FaultRepairActivity> controller = Robolectric.buildActivity(FaultRepairActivity.class,
                new Intent(RuntimeEnvironment.application, FaultRepairActivity.class)).setup();
        EditText node = controller.get().findViewById(R.id.tv_node);
        assertEquals("请扫描NFC定位设备", node.getText().toString());

        controller.newIntent(tag("巡查点,P3"));
        assertEquals("非消防设施NFC标签!", toastText());
        assertEquals("请扫描NFC定位设备", node.getText().toString());

        controller.newIntent(tag(""));
        assertEquals("此标签无数据", toastText());

        controller.newIntent(tag("消防设施,N9,三楼"));
        assertEquals("编号:N9", node.getText().toString());
    }
}
