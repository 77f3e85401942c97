package com.cyvirix.statistics;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.NewMainActivity;
import com.cyvirix.main.fragment.StatisticsModeFragment;
import com.cyvirix.statistics.fragment.AlarmStatisitcsItemFragment;
import com.cyvirix.statistics.fragment.MonitorStateFragment;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/statistics/statistics").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyCode("5300");
        app.setCi_companyOrgCode("530000");
        app.setCi_companySName("示例总队");
        app.setCi_companyTypeLevel("总队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void statisticsTabTotalsTheNetworkingCountsAndShowsTheOnlineStates() throws Exception {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        activity.findViewById(R.id.rl_3).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment mode = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticsModeFragment) {
                mode = f;
            }
        }
        View page = mode.getView();
        ListView left = page.findViewById(R.id.lv_left);
        ListView right = page.findViewById(R.id.lv_right);
        waitFor(() -> left.getAdapter() != null);

        assertEquals(3, left.getAdapter().getCount());
        assertEquals(3, right.getAdapter().getCount());
        TextView total = left.getAdapter().getView(2, null, left).findViewById(R.id.tv_position);
        assertEquals("合计", total.getText().toString());
        TextView num = left.getAdapter().getView(2, null, left).findViewById(R.id.tv_alarm_time);
        assertEquals("15", num.getText().toString());

        TabLayout tab = page.findViewById(R.id.tab);
        tab.getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        View online = null;
        for (Fragment f : mode.getChildFragmentManager().getFragments()) {
            if (f instanceof MonitorStateFragment) {
                online = f.getView();
            }
        }
        ListView lv = online.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(1, lv.getAdapter().getCount());
        TextView rate = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_rate);
        assertEquals("75%", rate.getText().toString());
    }

    @Test
    public void alarmStatisticsPageListsTheCountsOfTheMonth() throws Exception {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        activity.findViewById(R.id.rl_3).performClick();
        shadowOf(getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AlarmStatisitcsItemFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticsModeFragment) {
                for (Fragment g : f.getChildFragmentManager().getFragments()) {
                    for (Fragment h : g.getChildFragmentManager().getFragments()) {
                        if (h instanceof AlarmStatisitcsItemFragment && today.equals(((AlarmStatisitcsItemFragment) h).getDate())) {
                            page = (AlarmStatisitcsItemFragment) h;
                        }
                    }
                }
            }
        }
        ListView lv = page.getView().findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);

        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("2", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_3)).getText().toString());
        assertEquals(new SimpleDateFormat("M月").format(new Date()) + " 告警统计",
                ((TextView) page.getView().findViewById(R.id.tv_date)).getText().toString());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getAnalysisData")
                && c.contains("date_type=日") && c.contains("date=" + today)));
    }
}
