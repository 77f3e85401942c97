package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.entity.LocationInfo;
import com.cyvirix.main.entity.MonitorInfo;
import com.cyvirix.main.entity.UserBaseInfo;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonitorLoadErrorsTest {
    private StubServer server;
    private Cfs119Class app = Cfs119Class.getInstance();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/main/activity/errors").toURI()), 0);
        app.setComm_ip(server.address());
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyOrgCode("130000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private void openNodeList(String userautoid) {
        LocationInfo unit = new LocationInfo();
        unit.setUserautoid(userautoid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeListActivity.class).putExtra("info", unit);
        Robolectric.buildActivity(NodeListActivity.class, intent).setup();
    }

    @Test
    public void theMonitorListTellsAnEmptyUnitFromAFailedCall() throws Exception {
        openNodeList("U2");
        waitFor(() -> !toast().isEmpty());
        assertEquals("该单位无任何探测器数据!", toast());

        openNodeList("U3");
        waitFor(() -> !toast().equals("该单位无任何探测器数据!"));
        assertEquals("无法取得数据,请重试", toast());
    }

    @Test
    public void theNodeListShowsNoRowsForEmptyAndTellsAFailedCall() throws Exception {
        MonitorInfo monitor = new MonitorInfo();
        monitor.setMonitorid("M9");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitorNodeInfoActivity.class).putExtra("info", monitor);
        MonitorNodeInfoActivity activity = Robolectric.buildActivity(MonitorNodeInfoActivity.class, intent).setup().get();
        ListView lv = activity.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        assertEquals(0, lv.getAdapter().getCount());
        assertNull(ShadowToast.getLatestToast());

        monitor.setMonitorid("M8");
        intent.putExtra("info", monitor);
        Robolectric.buildActivity(MonitorNodeInfoActivity.class, intent).setup();
        waitFor(() -> !toast().isEmpty());
        assertTrue(toast(), toast().contains("网络错误"));
    }

    @Test
    public void fireDoorsAndSwitchNodeAlarmsTakeEmptyAsNoRowsAndTellAFailedCall() throws Exception {
        app.setUi_userAccount("nobody");
        app.setUi_userPwd("123456");
        UserBaseInfo info = new UserBaseInfo();
        info.setSubsystypename("防火门监控系统");
        Intent doors = new Intent(RuntimeEnvironment.getApplication(), FireDoorDataActivity.class).putExtra("info", info);
        FireDoorDataActivity activity = Robolectric.buildActivity(FireDoorDataActivity.class, doors).setup().get();
        RecyclerView doorList = activity.findViewById(R.id.rv);
        waitFor(() -> doorList.getVisibility() == View.GONE);
        assertEquals("getFireDoorData", server.calls().get(0).split(" ")[0]);
        assertEquals(View.GONE, doorList.getVisibility());
        assertNull(doorList.getAdapter());

        Intent alarms = new Intent(RuntimeEnvironment.getApplication(), KgNodeAlarmListActivity.class)
                .putExtra("monitorid", "K1").putExtra("node_id", "9");
        KgNodeAlarmListActivity list = Robolectric.buildActivity(KgNodeAlarmListActivity.class, alarms).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(0, rv.getAdapter().getItemCount());

        server.stop();
        Robolectric.buildActivity(KgNodeAlarmListActivity.class, alarms).setup();
        waitFor(() -> !toast().isEmpty());
        assertTrue(toast(), toast().contains("Exception"));
    }

    @Test
    public void electricTilesWithoutDevicesOpenNothingAndAFailedCallIsTold() throws Exception {
        app.setCi_companyCode("C01");
        UserBaseInfo info = new UserBaseInfo();
        info.setSubsystype("S0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectricMonitorActivity.class).putExtra("info", info);
        ElectricMonitorActivity activity = Robolectric.buildActivity(ElectricMonitorActivity.class, intent).setup().get();
        GridView gv = activity.findViewById(R.id.gv);
        waitFor(() -> gv.getAdapter() != null && !toast().isEmpty());
        assertEquals("java.lang.Throwable: 网络错误", toast());

        gv.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        gv.performItemClick(null, 4, 4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("敬请期待", toast());
    }
}
