package com.torvato.current.item;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.entity.Water_ChannelInfo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.CfsMenuSkip;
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
public class HisDataActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheChannelsHistoryAndLatestReading() throws Exception {
        start();
        Water_ChannelInfo node = new Water_ChannelInfo();
        node.setMonitorid("M1");
        node.setChannelid("C2");
        node.setChannelname("A相电流");
        node.setCurrentvalue("0.30");
        node.setMnlunit(" A ");
        node.setLowerBound("0");
        node.setUpperBound("5");
        node.setState("正常");
        showsTheHistoryOfC2(new Intent().putExtra("node", node));
        assertEquals("getCFS_mnl_qx userAccount=demo userPwd=demo123 MonitorID=M1 ChannelID=C2", server.calls().get(0));
    }

    @Test
    public void theCurrentStateListOpensTheTappedChannelsHistory() throws Exception {
        start();
        Cfs119Class.getInstance().setCi_companyTypeLevel("单位");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment fragment = CfsMenuSkip.tzFramage(host, "当前状态");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.rlv_current);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getCFS_FAtDailyNew30ByZnjj_mnl userAccount=demo"));

        int second = list.getHeaderViewsCount() + 1;
        list.getOnItemClickListener().onItemClick(list, null, second, second);
        showsTheHistoryOfC2(shadowOf(host).getNextStartedActivity());
        assertEquals("getCFS_mnl_qx userAccount=demo userPwd=demo123 MonitorID=M1 ChannelID=C2", server.calls().get(1));
    }

    private void start() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/current/item/current").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
    }

    private static void showsTheHistoryOfC2(Intent intent) throws Exception {
        HisDataActivity activity = Robolectric.buildActivity(HisDataActivity.class, intent).setup().get();
        TextView current = activity.findViewById(R.id.tv_current_value);
        TextView time = activity.findViewById(R.id.tv_value5);
        waitFor(() -> time.getText().length() > 0);
        assertEquals("A相电流", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("5A", ((TextView) activity.findViewById(R.id.tv_value2)).getText().toString());
        assertEquals("0.35", current.getText().toString());
        assertEquals("2026-12-16 09:00:00", time.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_chart).getVisibility());
    }
}
