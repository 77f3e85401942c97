package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WbTaskDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aFaultsTypedMaintenanceMethodIsSentWhenTheRepairIsDone() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/repair_detail").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        // The repair task list opens a task by its id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WbTaskDetailActivity.class).putExtra("task_id", "T3");
        WbTaskDetailActivity activity = Robolectric.buildActivity(WbTaskDetailActivity.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null && lv.getChildCount() > 0);
        assertTrue("no fault row is laid out", lv.getChildCount() > 0);

        View row = lv.getChildAt(0);
        assertEquals("请输入", ((TextView) row.findViewById(R.id.tv_action)).getText().toString());
        Finger.tap(row);
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("请输入维修方法", ((TextView) popup.findViewById(R.id.tv_info)).getText().toString());
        EditText method = popup.findViewById(R.id.edt_content);
        Finger.tap(method);
        method.setText("更换烟感");
        Finger.tap(popup.findViewById(R.id.tv_ok));
        shadowOf(getMainLooper()).idle();
        assertEquals("更换烟感", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_action)).getText().toString());

        Button done = activity.findViewById(R.id.btn_left);
        assertEquals("完成", done.getText().toString());
        Finger.tap(done);
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operateCFS_WB_TASK ")));
        String call = server.calls().stream().filter(c -> c.startsWith("operateCFS_WB_TASK ")).findFirst().get();
        assertTrue(call, call.contains("\"task_tate\":\"5\"") && call.contains("\"maintenance_method\":\"更换烟感\""));
    }
}
