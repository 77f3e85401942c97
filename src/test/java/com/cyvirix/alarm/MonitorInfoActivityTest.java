package com.cyvirix.alarm;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyvirix.alarm.activity.MonitorInfoActivity;
import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.entity.MonitorInfo;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonitorInfoActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/alarm/monitor").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zhangsan");
        app.setUi_userPwd("123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MonitorInfoActivity open(String monitorid, String type, String state) {
        MonitorInfo info = new MonitorInfo();
        info.setMonitorid(monitorid);
        info.setMonitorname("烟感一号");
        info.setMonitortype(type);
        info.setMonitortypename("独立烟感");
        info.setShortname("示例大厦");
        info.setState(state);
        info.setNet_state("在线");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitorInfoActivity.class).putExtra("info", info);
        return Robolectric.buildActivity(MonitorInfoActivity.class, intent).setup().get();
    }

    @Test
    public void monitorInfoShowsTheDeviceAndItsAlarms() throws Exception {
        MonitorInfoActivity activity = open("M27", "27", "报警");
        TabLayout tab = activity.findViewById(R.id.tab);
        assertEquals(View.VISIBLE, tab.getVisibility());
        assertEquals(2, tab.getTabCount());
        assertEquals("报警信息", tab.getTabAt(1).getText().toString());

        assertEquals("独立烟感", ((TextView) activity.findViewById(R.id.tv_alarm_time)).getText().toString());
        assertEquals("M27", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("示例大厦", ((TextView) activity.findViewById(R.id.tv_dev)).getText().toString());
        assertEquals("烟感一号", ((TextView) activity.findViewById(R.id.tv_local)).getText().toString());
        assertEquals("烟雾浓度", ((TextView) activity.findViewById(R.id.tv_title1)).getText().toString());

        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals("示例大厦(三楼)", ((TextView) holder.itemView.findViewById(R.id.tv_address)).getText().toString());
        String sent = server.calls().toString();
        assertTrue(sent, sent.contains("monitorid=M27") && sent.contains("curPage=1"));
    }

    @Test
    public void anAlarmRowOpensItsDetail() throws Exception {
        MonitorInfoActivity activity = open("M27", "27", "报警");
        TabLayout tab = activity.findViewById(R.id.tab);
        Finger.tap(((ViewGroup) tab.getChildAt(0)).getChildAt(1));
        // Robolectric draws no frames: the page scroll gets its time, then the frame that ends it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.vp).computeScroll();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);

        Finger.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAlarmInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SN5", ((AlarmInfo) detail.getSerializableExtra("alarm")).getAlarm_sn());
        assertEquals("tmp", detail.getStringExtra("type"));
    }

    // the next page fails: the alarms already shown stay
    @Test
    public void aFailedNextPageKeepsTheAlarmsShown() throws Exception {
        MonitorInfoActivity activity = open("M27", "27", "报警");
        TabLayout tab = activity.findViewById(R.id.tab);
        Finger.tap(((ViewGroup) tab.getChildAt(0)).getChildAt(1));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.vp).computeScroll();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        XRefreshView fresh = (XRefreshView) rv.getParent();
        long t = SystemClock.uptimeMillis();
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, -100, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, -100, 0));
        assertTrue(fresh.mPullLoading);
        waitFor(() -> !fresh.mPullLoading);

        assertTrue(server.calls().toString().contains("curPage=2"));
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void aDeviceWithNoStateHasOnlyTheInfoPage() throws Exception {
        MonitorInfoActivity activity = open("M1", "15", "");
        assertEquals(View.GONE, activity.findViewById(R.id.tab).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_title1).getVisibility());
        assertTrue(server.calls().isEmpty());
    }
}
