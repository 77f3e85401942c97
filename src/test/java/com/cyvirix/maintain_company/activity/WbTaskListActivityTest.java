package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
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
public class WbTaskListActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheRepairTasksAndOpensOne() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintain_company/activity/repair_list").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setCi_companyTypeLevel("维保公司");
        // The company home's "维修任务" tile opens the list with a plain intent.
        WbTaskListActivity activity = Robolectric.setupActivity(WbTaskListActivity.class);
        ListView rlv = activity.findViewById(R.id.rlv);
        waitFor(() -> rlv.getAdapter() != null && rlv.getAdapter().getCount() > rlv.getHeaderViewsCount() + rlv.getFooterViewsCount());
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getCFS_WB_TASK") && call.contains("userAccount=demo") && call.contains("curPage=1"));
        int first = rlv.getHeaderViewsCount();
        android.view.View item = rlv.getAdapter().getView(first, null, rlv);
        assertEquals("示例大厦", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("WX001", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());

        rlv.performItemClick(item, first, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WbTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T1", next.getStringExtra("task_id"));
    }
}
