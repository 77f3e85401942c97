package com.torvato.equipment.item;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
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
public class SbglActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scannedBarcodeLooksUpItsDeviceAndSendsTheChangedNumber() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/scan").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        SbglActivity activity = Robolectric.buildActivity(SbglActivity.class, new Intent()).setup().get();

        activity.findViewById(R.id.icon_top).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent scan = shadow.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "6901234567890"));
        EditText number = activity.findViewById(R.id.edt_sb_code);
        waitFor(() -> number.getText().length() > 0);
        assertEquals("1001", number.getText().toString());
        assertEquals("修改", ((TextView) activity.findViewById(R.id.btn_gl)).getText().toString());

        number.setText("1002");
        activity.findViewById(R.id.btn_gl).performClick();
        waitFor(() -> server.calls().size() > 1 && ShadowToast.getLatestToast() != null);
        assertEquals("updateG_Monitor_GL userAccount=demo userPwd=demo123 monitorid=1002 monitorcode=6901234567890", server.calls().get(1));
        assertEquals("添加成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
