package com.torvato.jiance.fas;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FasFragmentTest {
    private StubServer server;
    private FragmentActivity host;
    private FasAlarmFragment alarms;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/jiance/fas/fas").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FasFragment fas = new FasFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fas).commitNow();
        shadowOf(getMainLooper()).idle();
        alarms = (FasAlarmFragment) fas.getChildFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static long networkErrors() {
        return ShadowLog.getLogsForTag("异常").stream().filter(l -> l.msg.contains("网络错误")).count();
    }

    private int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void listsTheAlarmsAndOpensTheDetailOfOne() throws Exception {
        ListView list = alarms.getView().findViewById(R.id.rlv_fas);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, rows(list));
        assertTrue(server.calls().toString(), server.calls().contains("getFas_Alarm userAccount=demo userPwd=demo123 curPage=1 pageSize=15"));

        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Fas_AlarmInfo_DetailActivity.class.getName(), next.getComponent().getClassName());
        Fas_AlarmInfo_DetailActivity detail = Robolectric.buildActivity(Fas_AlarmInfo_DetailActivity.class, next).setup().get();
        assertEquals("示例小店", ((TextView) detail.findViewById(R.id.txt_org_name)).getText().toString());
        assertEquals("示例路1号", ((TextView) detail.findViewById(R.id.txt_addr)).getText().toString());
        assertEquals("火警", ((TextView) detail.findViewById(R.id.txt_info_type)).getText().toString());
        assertEquals("张三(13800000001)", ((TextView) detail.findViewById(R.id.txt_contact_1)).getText().toString());
    }

    @Test
    public void anEmptyNextPageKeepsTheRowsAndAFailedCallIsReported() throws Exception {
        ListView list = alarms.getView().findViewById(R.id.rlv_fas);
        waitFor(() -> list.getAdapter() != null);

        alarms.loadMore();
        waitFor(() -> ShadowLog.getLogsForTag("异常").stream().anyMatch(l -> l.msg.equals("数据已经到底了")));
        assertEquals(2, rows(list));

        // The history page's first load fails too (it has no reply): that one is counted before the refresh.
        waitFor(() -> networkErrors() == 1);
        server.stop();
        alarms.onRefresh();
        waitFor(() -> networkErrors() == 2);
        assertEquals(2, networkErrors());
        assertEquals(2, rows(list));
    }
}
