package com.torvato.mession;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.activity.MessionDetailActivity;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessionDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void handlingADangerSendsTheTaskInProgress() throws Exception {
        MessionDetailActivity activity = openAsCompany("/com/torvato/mession/mdetail");
        assertEquals("RW-0200", ((TextView) activity.findViewById(R.id.tv_task_code)).getText().toString());
        assertEquals("待处理(单位处理)", ((TextView) activity.findViewById(R.id.tv_task_state)).getText().toString());
        View bottom = activity.findViewById(R.id.ll_buttom);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        Button handle = activity.findViewById(R.id.btn_accept);
        assertEquals("处理", handle.getText().toString());
        handle.performClick();
        waitFor(() -> handle.getVisibility() == View.GONE);

        assertEquals(View.GONE, handle.getVisibility());
        assertEquals("上报", ((Button) activity.findViewById(R.id.btn_shift)).getText().toString());
        assertEquals("处理中(单位处理)", ((TextView) activity.findViewById(R.id.tv_task_state)).getText().toString());
        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("operatedm_task_list") && call.contains("operate=update")
                && call.contains("\"execution_state\":\"1\"") && call.contains("开始处理隐患"));
    }

    @Test
    public void aReportAfterHandlingKeepsTheHandlingRecord() throws Exception {
        MessionDetailActivity activity = openAsCompany("/com/torvato/mession/mdetail");
        Button handle = activity.findViewById(R.id.btn_accept);
        handle.performClick();
        waitFor(() -> handle.getVisibility() == View.GONE);

        activity.findViewById(R.id.btn_shift).performClick();
        ListView targets = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> server.calls().stream().filter(c -> c.startsWith("operatedm_task_list")).count() == 2);

        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("operatedm_task_list") && call.contains("将任务单上报至社区,街道")
                && call.contains("开始处理隐患"));
    }

    private MessionDetailActivity openAsCompany(String folder) throws Exception {
        Path dir = Paths.get(getClass().getResource(folder).toURI());
        server = StubServer.start(dir, 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setUi_userName("演示用户");
        app.setUi_userLevel("巡查员");
        app.setCi_companyTypeLevel("私营企业");
        String json = new String(Files.readAllBytes(dir.resolve("getdm_task_list.txt")), "UTF-8");
        DM_TASK_LIST task = new Gson().fromJson(json, DM_TASK_LIST[].class)[0];
        Intent intent = new Intent().putExtra("task", task).putExtra("clickStr", "隐患处置");
        MessionDetailActivity activity = Robolectric.buildActivity(MessionDetailActivity.class, intent).setup().get();
        // The reload's reply closes its loading dialog and redraws the screen before a button is tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFinishedMissionOffersNeitherAcceptNorShift() throws Exception {
        MessionDetailActivity activity = openAsCompany("/com/torvato/mession/mdetail_done");

        assertEquals("已完成(单位处理)", ((TextView) activity.findViewById(R.id.tv_task_state)).getText().toString());
        assertThrows(AssertionError.class, () -> Finger.tap(activity.findViewById(R.id.btn_accept)));
        assertThrows(AssertionError.class, () -> Finger.tap(activity.findViewById(R.id.btn_shift)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anOpenMissionStillReports() throws Exception {
        MessionDetailActivity activity = openAsCompany("/com/torvato/mession/mdetail");

        Button report = activity.findViewById(R.id.btn_shift);
        assertEquals("上报", report.getText().toString());
        Finger.tap(report);
        ListView targets = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operatedm_task_list")));

        String call = server.calls().get(server.calls().size() - 1);
        assertTrue(call, call.startsWith("operatedm_task_list") && call.contains("\"execution_state\":\"3\"")
                && call.contains("将任务单上报至社区,街道"));
    }
}
