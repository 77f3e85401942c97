package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WbTaskDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFaultOfATaskInRepairTakesItsMaintenanceMethod() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/m8/repair_detail").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        // The repair task list opens a task by its id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WbTaskDetailActivity.class).putExtra("task_id", "T3");
        WbTaskDetailActivity activity = Robolectric.buildActivity(WbTaskDetailActivity.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        View row = lv.getAdapter().getView(0, null, lv);
        lv.performItemClick(row, 0, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("请输入维修方法", ((TextView) popup.findViewById(R.id.tv_info)).getText().toString());
        ((EditText) popup.findViewById(R.id.edt_content)).setText("更换烟感");
        popup.findViewById(R.id.tv_ok).performClick();

        assertEquals("更换烟感", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_action)).getText().toString());
    }
}
