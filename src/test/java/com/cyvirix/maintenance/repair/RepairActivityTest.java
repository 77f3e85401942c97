package com.cyvirix.maintenance.repair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepairActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private RepairActivity open(String replies) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        // The maintenance home opens a repair task by its id, as PersonMaintenanceFragment does.
        Intent intent = new Intent(RuntimeEnvironment.application, RepairActivity.class).putExtra("task_id", "T1");
        return Robolectric.buildActivity(RepairActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTaskAndAcceptsIt() throws Exception {
        RepairActivity activity = open("/com/cyvirix/maintenance/repair/repair");
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "示例大厦".contentEquals(title.getText()));

        assertEquals("示例大厦", title.getText().toString());
        assertEquals("烟感故障;手报损坏", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("三楼东侧;", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("暂无", ((TextView) activity.findViewById(R.id.tv_shopping)).getText().toString());
        assertTrue(server.calls().get(0).startsWith("getCFS_WB_TASK") && server.calls().get(0).contains("task_id=T1"));

        Button accept = activity.findViewById(R.id.btn_update);
        assertEquals("接单", accept.getText().toString());
        accept.performClick();
        waitFor(() -> server.calls().size() >= 3);

        String operate = server.calls().get(1);
        assertTrue(operate, operate.startsWith("operateCFS_WB_TASK") && operate.contains("\"task_tate\":\"3\""));
        // Accepting reloads the task.
        assertTrue(server.calls().get(2).startsWith("getCFS_WB_TASK"));
    }

    @Test
    public void uploadsTheRepairRecordWrittenInThePopup() throws Exception {
        RepairActivity activity = open("/com/cyvirix/maintenance/repair/repair_upload");
        Button repair = activity.findViewById(R.id.btn_update);
        waitFor(() -> "维修".contentEquals(repair.getText()));
        repair.performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 2000);
        assertEquals("维修记录上传", ((TextView) content.findViewById(R.id.title)).getText().toString());

        // Without the on-site description nothing is sent.
        content.findViewById(R.id.btn).performClick();
        assertEquals("请填写现场情况", toastText());
        assertEquals(1, server.calls().size());

        ((EditText) content.findViewById(R.id.edt_method)).setText("更换烟感");
        content.findViewById(R.id.btn).performClick();
        waitFor(() -> server.calls().size() >= 2);
        String operate = server.calls().get(1);
        assertTrue(operate, operate.startsWith("operateCFS_WB_TASK") && operate.contains("\"task_tate\":\"5\"")
                && operate.contains("\"remarks\":\"更换烟感\"") && operate.contains("\"maintenance_method\":\"更换烟感\""));
        waitFor(activity::isFinishing);
        assertEquals("维修记录已上传", toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheRetryView() throws Exception {
        RepairActivity activity = open("/com/cyvirix/maintenance/repair/repair_fail");
        waitFor(() -> findText(activity.findViewById(R.id.state), "点击重试"));
        assertTrue(findText(activity.findViewById(R.id.state), "点击重试"));
        assertEquals(1, server.calls().size());
        // No task, so no button for one.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void theProgressListOfATaskWithoutSheetsOpensEmpty() throws Exception {
        RepairActivity activity = open("/com/cyvirix/maintain_company/activity/repair_detail");
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "示例大厦".contentEquals(title.getText()));
        activity.findViewById(R.id.tv_progress).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(0, ((RecyclerView) content.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    private static String toastText() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
