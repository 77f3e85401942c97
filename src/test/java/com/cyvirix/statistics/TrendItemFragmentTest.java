package com.cyvirix.statistics;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.cyvirix.main.NewMainActivity;
import com.cyvirix.main.fragment.AnalysisFragment;
import com.cyvirix.statistics.fragment.TrendItemFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrendItemFragmentTest {
    private StubServer server;
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @After
    public void tearDown() {
        server.stop();
    }

    private AnalysisFragment openAnalysisTab(String companyCode) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/statistics/trend").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode(companyCode);
        app.setCi_companyOrgCode("530000");
        app.setCi_companySName("示例总队");
        app.setCi_companyTypeLevel("总队");
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        activity.findViewById(R.id.rl_5).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnalysisFragment) {
                return (AnalysisFragment) f;
            }
        }
        return null;
    }

    private static TrendItemFragment page(AnalysisFragment tab, String date) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof TrendItemFragment && date.equals(((TrendItemFragment) f).getDate())) {
                return (TrendItemFragment) f;
            }
        }
        return null;
    }

    private static LineData chart(View page, int id) {
        return ((LineChart) page.findViewById(id)).getData();
    }

    @Test
    public void trendPageChartsTheDaysOfTheMonthAndPagesBack() throws Exception {
        AnalysisFragment tab = openAnalysisTab("T1");
        View page = page(tab, today).getView();
        waitFor(() -> chart(page, R.id.line_fire) != null);

        assertEquals(new SimpleDateFormat("M月").format(new Date()) + " 告警分析",
                ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(2, chart(page, R.id.line_fire).getDataSetByIndex(0).getEntryCount());
        assertEquals(4f, chart(page, R.id.line_fire).getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(2f, chart(page, R.id.line_water).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(3f, chart(page, R.id.line_electric).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getAnalysisData")
                && c.contains("date_type=日") && c.contains("date=" + today) && c.contains("companyCode=T1")));

        ViewPager vp = tab.getView().findViewById(R.id.vp);
        assertEquals(2, vp.getAdapter().getCount());
        page.findViewById(R.id.iv_left).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void trendPageWithEmptyOrFailedReplyDrawsNoPoints() throws Exception {
        View empty = page(openAnalysisTab("T2"), today).getView();
        waitFor(() -> chart(empty, R.id.line_fire) != null);
        assertEquals(0, chart(empty, R.id.line_fire).getDataSetByIndex(0).getEntryCount());
        server.stop();

        View failed = page(openAnalysisTab("T3"), today).getView();
        SwipeRefreshLayout fresh = failed.findViewById(R.id.fresh);
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("getAnalysisData")) && !fresh.isRefreshing());
        assertFalse(fresh.isRefreshing());
        assertNull(chart(failed, R.id.line_fire));
    }
}
