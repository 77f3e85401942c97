package com.cyvirix.maintenance.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.home.activity.RepairTaskListActivity;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepairTaskListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aManagerSeesAllRepairTasksAndOpensOneToRead() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/home/records").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel("02");
        // The manager home's "维修任务" more-link opens the list with a plain intent.
        RepairTaskListActivity activity = Robolectric.setupActivity(RepairTaskListActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getTaskRecord") && call.contains("userAccount=demo") && call.contains("task_type=repair") && call.contains("curPage=1"));

        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("示例大厦", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("水压不足", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        row.findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T5", next.getStringExtra("task_id"));
        assertEquals("query", next.getStringExtra("query"));
    }
}
