package com.cyvirix.maintenance.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceTaskDetailActivity;
import com.cyvirix.maintenance.home.activity.ManagerNotificationListActivity;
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
public class ManagerNotificationListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheNotificationsAndOpensTheTaskOfOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/home/notifications").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("boss");
        // The manager home's "全部" of the task notices opens the list with a plain intent.
        ManagerNotificationListActivity activity = Robolectric.setupActivity(ManagerNotificationListActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getManagerNotification") && call.contains("userAccount=boss") && call.contains("curPage=1"));

        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("四月月检", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wt1", next.getStringExtra("task_id"));
    }
}
