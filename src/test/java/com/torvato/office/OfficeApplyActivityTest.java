package com.torvato.office;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.OfficeApplyActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
public class OfficeApplyActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private void choose(OfficeApplyActivity activity, int field, int position) {
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_choose);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void sendsTheApplicationTheUserFilledIn() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/office_apply").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("张三");
        app.setCi_companySName("示例支队");
        OfficeApplyActivity activity = Robolectric.setupActivity(OfficeApplyActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        choose(activity, R.id.edt_unti_code, 1);
        choose(activity, R.id.edt_unti_name, 0);
        ((EditText) activity.findViewById(R.id.edt_unti_centre)).setText("烟感报警器失灵");
        ((EditText) activity.findViewById(R.id.edt_unti_sbname)).setText("更换烟感");
        ((TextView) activity.findViewById(R.id.edt_unti_sb_code)).setText("2026-12-20");
        ((EditText) activity.findViewById(R.id.edt_unti_tel_soft)).setText("13800000000");
        activity.findViewById(R.id.text_sbmit).performClick();
        waitFor(activity::isFinishing);

        String call = server.calls().get(1);
        assertTrue(call, call.startsWith("wb_insertG_WB_SQ") && call.contains("userAccount=demo")
                && call.contains("username=张三") && call.contains("gh_userid=U2")
                && call.contains("gh_shortname=示例商场") && call.contains("gh_type=故障维修")
                && call.contains("gh_wenti=烟感报警器失灵") && call.contains("gh_liyou=更换烟感")
                && call.contains("gh_jsdatetime=2026-12-20") && call.contains("gh_phone=13800000000"));
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void aShortPhoneNumberStopsTheSubmit() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/office_apply").toURI()), 0);
        Cfs119Class.getInstance().setComm_ip(server.address());
        OfficeApplyActivity activity = Robolectric.setupActivity(OfficeApplyActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        choose(activity, R.id.edt_unti_code, 0);
        choose(activity, R.id.edt_unti_name, 1);
        ((EditText) activity.findViewById(R.id.edt_unti_centre)).setText("门禁故障");
        ((EditText) activity.findViewById(R.id.edt_unti_sbname)).setText("维修");
        ((TextView) activity.findViewById(R.id.edt_unti_sb_code)).setText("2026-12-20");
        ((EditText) activity.findViewById(R.id.edt_unti_tel_soft)).setText("1380000");
        activity.findViewById(R.id.text_sbmit).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("请输入联系电话的标准格式：11位", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.calls().size());
    }
}
