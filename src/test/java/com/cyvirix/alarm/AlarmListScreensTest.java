package com.cyvirix.alarm;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.alarm.activity.AlarmListActivity;
import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.alarm.activity.NewFireCompanyAlarmListActivity;
import com.cyvirix.main.entity.UserBaseInfo;
import com.torvato.main.entity.Cfs119Class;
import com.util.CalendarView.CalendarView;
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
import java.util.Calendar;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmListScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/alarm/alarm_lists").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zongdui");
        app.setUi_userPwd("123456");
        app.setLocation("朝阳支队");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long count(String method) {
        return server.calls().stream().filter(c -> c.startsWith(method + " ")).count();
    }

    private String call(String method) {
        return server.calls().stream().filter(c -> c.startsWith(method + " ")).findFirst().orElse(null);
    }

    // as NewMonitorFragment opens it for a 总队 user
    @Test
    public void headquartersAlarmListShowsEachDistrictAndOpensItsList() throws Exception {
        Cfs119Class.getInstance().setCi_companyTypeLevel("总队");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmListActivity.class)
                .putExtra("sys", "1").putExtra("sys_name", "火灾报警").putExtra("type", "总队").putExtra("alarm_type", "alarm");
        AlarmListActivity activity = Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
        waitFor(() -> count("getSysTypeAlarmInfo") == 2 && activity.findViewById(R.id.lv_alarm) != null
                && ((ListView) activity.findViewById(R.id.lv_alarm)).getAdapter() != null);

        assertEquals("火灾报警", ((TextView) activity.findViewById(R.id.tv_distribute)).getText().toString());
        String sent = call("getSysTypeAlarmInfo");
        assertTrue(sent, sent.contains("sys_id=1") && sent.contains("alarm_type=alarm") && sent.contains("userautoid= "));
        ListView lv = activity.findViewById(R.id.lv_alarm);
        assertEquals(2, lv.getAdapter().getCount());
        TextView name = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_name);
        assertEquals("朝阳支队", name.getText().toString());

        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("海淀支队", next.getStringExtra("location"));
        assertEquals("支队", next.getStringExtra("type"));
    }

    private NewFireCompanyAlarmListActivity openDistrictList(String sys, String alarmType) {
        Cfs119Class.getInstance().setCi_companyTypeLevel("支队");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFireCompanyAlarmListActivity.class)
                .putExtra("alarm_type", alarmType).putExtra("sys_name", "火灾报警").putExtra("subsysId", sys)
                .putExtra("location", "朝阳支队").putExtra("type", "支队").putExtra("sys", sys);
        return Robolectric.buildActivity(NewFireCompanyAlarmListActivity.class, intent).setup().get();
    }

    // as NewMonitorFragment opens it for a 支队 user
    @Test
    public void districtAlarmListShowsTheUnitsAndOpensTheUnitsAlarms() throws Exception {
        NewFireCompanyAlarmListActivity activity = openDistrictList("2", "alarm");
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && call("getMonthAlarmCensus") != null);

        assertEquals(1, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals("示例大厦", ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) holder.itemView.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(call("getSysTypeAlarmInfo").contains("location=朝阳支队"));
        assertTrue(call("getMonthAlarmCensus").contains("subsystype=2"));

        holder.itemView.findViewById(R.id.rl).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAlarmListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U1", ((UserBaseInfo) next.getSerializableExtra("info")).getUserautoid());
        assertEquals("私营企业", next.getStringExtra("type"));
    }

    @Test
    public void districtAlarmListTellsAnEmptyReplyFromAFailedOne() throws Exception {
        NewFireCompanyAlarmListActivity empty = openDistrictList("3", "fire");
        TextView desc = empty.findViewById(R.id.tv_desc);
        waitFor(() -> "选择日期内没有查询到信息".equals(desc.getText().toString()));
        assertEquals("选择日期内没有查询到信息", desc.getText().toString());

        NewFireCompanyAlarmListActivity failed = openDistrictList("9", "tmp");
        TextView desc2 = failed.findViewById(R.id.tv_desc);
        waitFor(() -> "服务器异常,请刷新重试".equals(desc2.getText().toString()));
        assertEquals("服务器异常,请刷新重试", desc2.getText().toString());
    }

    // as NewMonitorFragment opens it for a 大队 user; paging back past the first day adds the day before it
    @Test
    public void brigadeAlarmListLoadsTheEarlierDayForItsDistrict() throws Exception {
        Cfs119Class.getInstance().setCi_companyTypeLevel("大队");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmListActivity.class)
                .putExtra("sys", "1").putExtra("sys_name", "火灾报警").putExtra("type", "大队").putExtra("alarm_type", "alarm");
        AlarmListActivity activity = Robolectric.buildActivity(AlarmListActivity.class, intent).setup().get();
        waitFor(() -> count("getSysTypeAlarmInfo") == 2);

        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -2);
        String date = "date=" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        waitFor(() -> server.calls().stream().anyMatch(c -> c.contains(date)));
        String sent = server.calls().stream().filter(c -> c.contains(date)).findFirst().orElse("");
        assertTrue(sent, sent.contains("location=朝阳支队 "));
    }

    // as ZongDuiChartFragment opens it for a 总队 user; a district opens on the day chosen here
    @Test
    public void headquartersDistrictListOpensTheDistrictOnTheChosenDay() throws Exception {
        Cfs119Class.getInstance().setCi_companyTypeLevel("总队");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFireCompanyAlarmListActivity.class)
                .putExtra("alarm_type", "alarm").putExtra("location", "朝阳支队").putExtra("sys_name", "火灾报警")
                .putExtra("type", "总队");
        NewFireCompanyAlarmListActivity activity = Robolectric.buildActivity(NewFireCompanyAlarmListActivity.class, intent).setup().get();
        ((CalendarView) activity.findViewById(R.id.calendar)).scrollToCalendar(2026, 11, 20);
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);

        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.rl).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewFireCompanyAlarmListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("海淀支队", next.getStringExtra("location"));
        assertEquals("2026-11-20", next.getStringExtra("date"));
    }
}
