package com.torvato.equipment.item;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnitInfoActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusesToEditBeforeAScanThenShowsTheScannedUnit() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/scan").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        UnitInfoActivity activity = Robolectric.buildActivity(UnitInfoActivity.class, new Intent()).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("单位信息获取失败，不可修改。", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        activity.findViewById(R.id.icon_top).performClick();
        Intent scan = shadow.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "6901234567890"));
        TextView name = activity.findViewById(R.id.edt_unti_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("示例酒店", name.getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.edt_unti_safe_person)).getText().toString());
        assertFalse(name.isEnabled());
        assertEquals("修        改", ((TextView) activity.findViewById(R.id.btn_save)).getText().toString());
        assertEquals("getG_UserBaseInfo userAccount=demo userPwd=demo123 monitorcode=6901234567890", server.calls().get(0));
    }

    @Test
    public void aChangedSafetyManagerIsSavedInTheManagersColumn() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/equipment/item/scan").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        UnitInfoActivity activity = Robolectric.buildActivity(UnitInfoActivity.class, new Intent()).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.icon_top).performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "6901234567890"));
        TextView name = activity.findViewById(R.id.edt_unti_name);
        waitFor(() -> name.getText().length() > 0);

        activity.findViewById(R.id.btn_save).performClick();
        ((TextView) activity.findViewById(R.id.edt_unti_mana_person)).setText("李四");
        activity.findViewById(R.id.btn_save).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((TextView) reason.findViewById(R.id.edt_content)).setText("换人");
        reason.findViewById(R.id.txt_query).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("setD_updateUMRecords")));
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.contains("sqlUser=UPDATE  G_UserBaseInfo SET  FIREMANAGER='李四' WHERE UserID = 'u1' "));
    }
}
