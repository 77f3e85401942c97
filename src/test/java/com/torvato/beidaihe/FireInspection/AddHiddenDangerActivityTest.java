package com.torvato.beidaihe.FireInspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.activity.AddHiddenDangerActivity;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddHiddenDangerActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private AddHiddenDangerActivity open() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/beidaihe/FireInspection/adddanger").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userName("王警官");
        app.setCi_companyCode("D01");
        app.setCi_companySName("海滨消防大队");
        CFS_JX_Unit unit = new CFS_JX_Unit();
        unit.setCompanyCode("U001");
        unit.setCompanyContact("张三");
        unit.setCompanyTel("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHiddenDangerActivity.class).putExtra("unit", unit);
        AddHiddenDangerActivity activity = Robolectric.buildActivity(AddHiddenDangerActivity.class, intent).setup().get();
        ListView items = activity.findViewById(R.id.lv_dangeritem);
        waitFor(() -> items.getAdapter() != null);
        ((EditText) activity.findViewById(R.id.edt_other)).setText("灭火器过期");
        return activity;
    }

    @Test
    public void aDangerTypedForTheUnitIsSentWithItsDeadline() throws Exception {
        AddHiddenDangerActivity activity = open();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_person)).getText().toString());
        ((TextView) activity.findViewById(R.id.tv_date)).setText("2026-12-31");
        activity.findViewById(R.id.btn_update).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !server.calls().isEmpty());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("operateSocialUnitFd") && call.contains("userAccount=demo") && call.contains("operate=add")
                && call.contains("\"cfd_content\":\"灭火器过期\"") && call.contains("\"fd_userid\":\"U001\"")
                && call.contains("\"fd_zg_qx_time\":\"2026-12-31\"") && call.contains("\"fd_status\":\"未复查\""));
    }

    @Test
    public void backWithATypedDangerNotUploadedAsksBeforeLeaving() throws Exception {
        AddHiddenDangerActivity activity = open();
        activity.findViewById(R.id.tv_oa_show_menu).performClick();
        assertTrue(!activity.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("隐患尚未上传,是否退出?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void aDangerWithoutDeadlineIsNotSent() throws Exception {
        AddHiddenDangerActivity activity = open();
        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("尚未选择整改期限", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(server.calls().isEmpty());
    }
}
