package com.torvato.equipment.item;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.activity.CaptureActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SbxjActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scannedCodeFillsTheDevicesUnitAndAnUnknownCodeAsksToScanAgain() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/scan").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        SbxjActivity activity = Robolectric.buildActivity(SbxjActivity.class, new Intent()).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.icon_top).performClick();
        Intent scan = shadow.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "6901234567890"));
        TextView name = activity.findViewById(R.id.edt_unti_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("示例酒店", name.getText().toString());
        assertEquals("M9", ((TextView) activity.findViewById(R.id.edt_unti_sb_code)).getText().toString());
        assertEquals("东城区示例路1号", ((TextView) activity.findViewById(R.id.edt_unti_loction)).getText().toString());
        assertEquals("getD_Equip userAccount=demo userPwd=demo123 monitorcode=6901234567890", server.calls().get(0));

        activity.findViewById(R.id.icon_top).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "0000"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("获取设备巡检信息失败，请再次扫码", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aCodeScannedHereLetsSaveGoOnToAskForAPhoto() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/scan").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        SbxjActivity activity = Robolectric.buildActivity(SbxjActivity.class, new Intent()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.icon_top).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "6901234567890"));
        TextView name = activity.findViewById(R.id.edt_unti_name);
        waitFor(() -> name.getText().length() > 0);

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("必须拍照上传", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
