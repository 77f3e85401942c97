package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.util.customView.RefreshListView;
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
public class MaintenanceTaskListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheMonthsTasksAndOpensOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/task_list").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        // The company home's "维保任务" tile opens the list with a plain intent.
        MaintenanceTaskListActivity activity = Robolectric.setupActivity(MaintenanceTaskListActivity.class);
        ListView rlv = activity.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter() != null && rlv.getAdapter().getCount() > rlv.getHeaderViewsCount() + rlv.getFooterViewsCount());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getMaintenanceTask") && call.contains("userAccount=demo") && call.contains("curPage=1"));
        ListAdapter adapter = rlv.getAdapter();
        int first = rlv.getHeaderViewsCount();
        android.view.View item = adapter.getView(first, null, rlv);
        assertEquals("四月月检  进行中", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-04-01 - 2026-04-30", ((TextView) item.findViewById(R.id.tv_time)).getText().toString());

        rlv.performItemClick(item, first, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wt1", next.getStringExtra("task_id"));
    }

    @Test
    public void anotherRangeStartsAgainFromItsFirstPage() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/task_list").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        MaintenanceTaskListActivity activity = Robolectric.setupActivity(MaintenanceTaskListActivity.class);
        RefreshListView rlv = activity.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter() != null && rlv.getAdapter().getCount() > rlv.getHeaderViewsCount() + rlv.getFooterViewsCount());
        int firstPage = rlv.getAdapter().getCount();
        // Scrolling to the end appends page 2.
        rlv.onScroll(rlv, firstPage - 1, 1, firstPage);
        waitFor(() -> rlv.getAdapter().getCount() == firstPage + 1);

        activity.findViewById(R.id.rbn_week).performClick();
        waitFor(() -> rlv.getAdapter().getCount() != firstPage + 1);
        String call = server.calls().get(2);
        assertTrue(call, call.startsWith("getMaintenanceTask") && call.contains("curPage=1"));
        assertEquals(firstPage, rlv.getAdapter().getCount());
    }
}
