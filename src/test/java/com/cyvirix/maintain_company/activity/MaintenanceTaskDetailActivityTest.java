package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTaskDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsOnePagePerSystemAndOpensTheProgress() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/task_detail").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        // The task lists open a maintenance task by its id.
        Intent intent = new Intent(RuntimeEnvironment.application, MaintenanceTaskDetailActivity.class).putExtra("task_id", "wt1");
        MaintenanceTaskDetailActivity activity = Robolectric.buildActivity(MaintenanceTaskDetailActivity.class, intent).setup().get();
        TabLayout tab = activity.findViewById(R.id.tab);
        waitFor(() -> tab.getTabCount() > 0);

        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getMaintenanceTask") && server.calls().get(0).contains("task_id=wt1"));
        assertEquals("示例大厦", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, tab.getTabCount());
        View upload = activity.findViewById(R.id.btn_update);
        assertEquals(View.VISIBLE, upload.getVisibility());

        upload.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceTaskResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wt1", ((CFS_WB_Maintenance_Task) next.getSerializableExtra("task")).getTask_Id());
    }
}
