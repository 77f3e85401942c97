package com.torvato.mession;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.activity.TaskStatisticsActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskStatisticsActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void todaysTaskCountsAreChartedAsShares() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/mession/statistics").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        TaskStatisticsActivity activity = Robolectric.buildActivity(TaskStatisticsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("工单统计", ((TextView) activity.findViewById(R.id.tv_acticle)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_task_statistics);
        assertEquals(5, tabs.getTabCount());
        assertEquals("整改隐患", tabs.getTabAt(1).getText().toString());
        PieChart pie = activity.findViewById(R.id.piechart);
        // The reply closes the loading dialog; each page then draws its chart 500 ms later.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String sent = server.calls().get(0);
        assertTrue(sent, sent.startsWith("taskStatistics") && sent.contains("startDate=" + today + " 00:00:00")
                && sent.contains("endDate=" + today + " 23:59:59"));
        PieDataSet set = pie.getData().getDataSet();
        assertEquals("故障告警", set.getEntryForIndex(0).getLabel());
        assertEquals(25f, set.getEntryForIndex(0).getValue(), 0.001f);
        assertEquals(75f, set.getEntryForIndex(1).getValue(), 0.001f);
    }
}
