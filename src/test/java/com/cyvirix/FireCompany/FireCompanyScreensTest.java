package com.cyvirix.FireCompany;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvirix.FireCompany.activity.FalseAlarmAnalysisActivity;
import com.cyvirix.FireCompany.activity.LocationAlarmInfoActivity;
import com.cyvirix.FireCompany.activity.LocationUnitListActivity;
import com.cyvirix.FireCompany.activity.UnitAlarmDetailsActivity;
import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.torvato.main.entity.Cfs119Class;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FireCompanyScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/FireCompany/firecompany").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("chaoyang");
        app.setUi_userPwd("123456");
        app.setUi_userLevel("02");
        app.setLocation("朝阳支队");
        app.setCi_township("");
        app.setCi_companyTypeLevel("支队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String call(String method) {
        for (String c : server.calls()) {
            if (c.startsWith(method + " ")) {
                return c;
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    // the home that sign-in opens, named so that this file compiles while that class is still left out of the build
    @SuppressWarnings("unchecked")
    public static Class<Activity> byName(String name) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(name);
    }

    private RecyclerView openHome() throws Exception {
        Activity activity = Robolectric.buildActivity(byName("com.cyvirix.FireCompany.FireCompanyActivity")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    @Test
    public void homeShowsTheDistrictCountsAndOpensTheUnitList() throws Exception {
        RecyclerView rv = openHome();
        assertEquals(6, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder header = bind(rv, 0);
        assertEquals("朝阳支队", text(header, R.id.tv_location));
        assertEquals("10", text(header, R.id.tv_message_num));
        assertEquals("1", text(header, R.id.tv_fire));
        assertEquals("5", text(header, R.id.tv_false));
        assertEquals(12, ShareData.getShareIntDefault("unit_num", 0));
        assertTrue(call("getLocationInfo"), call("getLocationInfo").contains("userAccount=chaoyang"));

        GridView grid = bind(rv, 2).itemView.findViewById(R.id.grid);
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent next = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(LocationUnitListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("高危单位", next.getStringExtra("unit_type"));
        assertEquals(1, next.getIntExtra("index", 0));
    }

    @Test
    public void homeShowsDefaultsForAnEmptyReplyAndAFailedCall() throws Exception {
        Cfs119Class.getInstance().setUi_userAccount("nobody");
        RecyclerView rv = openHome();
        RecyclerView.ViewHolder header = bind(rv, 0);
        assertEquals("当前辖区无单位数据", text(header, R.id.tv_location));
        assertEquals("0", text(header, R.id.tv_message_num));

        server.stop();
        rv = openHome();
        assertEquals("数据异常,请重新加载", text(bind(rv, 0), R.id.tv_location));
    }

    @Test
    public void unitListSendsTheChosenTypeAndListsTheUnits() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationUnitListActivity.class)
                .putExtra("location", "朝阳支队").putExtra("street", "").putExtra("unit_type", "高危单位").putExtra("index", 1);
        Activity activity = Robolectric.buildActivity(LocationUnitListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(1, ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter) rv.getAdapter()).getAdapterItemCount());
        RecyclerView.ViewHolder row = bind(rv, 0);
        assertEquals("示例商场", text(row, R.id.tv_name));
        assertEquals("2", text(row, R.id.tv_num));
        String call = call("getLocationUnitInfo");
        assertTrue(call, call.contains("location=朝阳支队") && call.contains("unit_type=HighRisk") && call.contains("curPage=1"));
    }

    @Test
    public void falseAlarmAnalysisShowsTheTrendAndUnitsThenAUnitsDetectors() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FalseAlarmAnalysisActivity.class)
                .putExtra("location", "朝阳支队").putExtra("street", "");
        Activity activity = Robolectric.buildActivity(FalseAlarmAnalysisActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        // title, chart, title, two units
        assertEquals(5, ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter) rv.getAdapter()).getAdapterItemCount());
        assertEquals("七日内误报单位", text(bind(rv, 2), R.id.title));
        RecyclerView.ViewHolder unit = bind(rv, 3);
        assertEquals("误报4条", text(unit, R.id.tv_num));

        unit.itemView.findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("U1", next.getStringExtra("userautoid"));
        Activity detectors = Robolectric.buildActivity(FalseAlarmAnalysisActivity.class, next).setup().get();
        RecyclerView rv2 = detectors.findViewById(R.id.rv);
        waitFor(() -> rv2.getAdapter() != null);
        assertEquals("七日内误报探测器", text(bind(rv2, 2), R.id.title));
        assertEquals("1-2-3", text(bind(rv2, 3), R.id.tv_name));
    }

    @Test
    public void falseAlarmAnalysisOfAUnitWithNoRecordsSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FalseAlarmAnalysisActivity.class)
                .putExtra("userautoid", "U9").putExtra("shortname", "示例酒店");
        Activity activity = Robolectric.buildActivity(FalseAlarmAnalysisActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(0, ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter) rv.getAdapter()).getAdapterItemCount());
        assertEquals("没有相关的数据", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void unitAlarmDetailsListAUnitsAlarmsOfEachType() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitAlarmDetailsActivity.class)
                .putExtra("date", "2026-12-16").putExtra("userautoid", "U1").putExtra("shortname", "示例商场")
                .putExtra("alarm_type", "tmp");
        Activity activity = Robolectric.buildActivity(UnitAlarmDetailsActivity.class, intent).setup().get();
        waitFor(() -> call("getAlarmDetails") != null && server.calls().size() >= 2);
        shadowOf(getMainLooper()).idle();
        ViewPager vp = activity.findViewById(R.id.vp);
        RecyclerView rv = vp.getChildAt(0).findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        RecyclerView.ViewHolder first = bind(rv, 0);
        assertEquals("误报", text(first, R.id.tv_type));
        assertEquals("报警时间:12-16 08:30", text(first, R.id.tv_time));
        assertEquals("报警时间:12-16 09:05", text(bind(rv, 1), R.id.tv_time));
        assertTrue(call("getAlarmDetails").contains("userautoid=U1"));
    }

    @Test
    public void locationAlarmInfoMakesOneTabPerDateAndListsItsUnits() throws Exception {
        LocationDateAlarmCount today = new LocationDateAlarmCount();
        today.setDate("2026-12-16");
        today.setUnit_num(10);
        today.setAlarm_unit_num(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationAlarmInfoActivity.class)
                .putExtra("count", today).putExtra("street", "");
        Activity activity = Robolectric.buildActivity(LocationAlarmInfoActivity.class, intent).setup().get();
        ViewPager vp = activity.findViewById(R.id.vp);
        waitFor(() -> vp.getAdapter() != null && call("getLocationDateUnitAlarmInfo") != null);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals("16", vp.getAdapter().getPageTitle(1));
        assertEquals(1, vp.getCurrentItem());
        String call = call("getLocationDateUnitAlarmInfo");
        assertNotNull(call);
        assertTrue(call, call.contains("userAccount=chaoyang") && call.contains("curPage=1"));
    }
}
