package com.cyvirix.bdh_2019;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvirix.bdh_2019.inspect.activity.AddInspectCycleActivity;
import com.cyvirix.bdh_2019.inspect.activity.InspectCycleListActivity;
import com.cyvirix.bdh_2019.record.activity.InspectTaskDetailActivity;
import com.cyvirix.bdh_2019.record.activity.StreetInspectDataActivity;
import com.cyvirix.bdh_2019.record.activity.UnitInspectRecordActivity;
import com.cyvirix.bdh_2019.record.activity.UnitInspectRecordCensusActivity;
import com.torvato.main.entity.Cfs119Class;
import com.util.CalendarView.CalendarView;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InspectScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/bdh_2019/inspect").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("beidaihe");
        app.setUi_userPwd("123456");
        app.setUi_userLevel("02");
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

    private static void pickItem(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(getMainLooper()).idle();
    }

    private static void pickDate(Activity activity, int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void cycleListShowsEachTypesCyclesAndAddsADailyCycle() throws Exception {
        InspectCycleListActivity list = Robolectric.buildActivity(InspectCycleListActivity.class).setup().get();
        ViewPager vp = list.findViewById(R.id.vp);
        waitFor(() -> call("getInspectCycle") != null && server.calls().size() >= 2);
        RecyclerView rv = vp.getChildAt(0).findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder cycle = bind(rv, 0);
        assertEquals("2026年12月1日 至 2026年12月31日", text(cycle, R.id.tv_date));
        assertEquals("1天2次", text(cycle, R.id.tv_cycle));
        assertEquals(2, ((RecyclerView) cycle.itemView.findViewById(R.id.rv_item)).getAdapter().getItemCount());

        list.findViewById(R.id.iv_add).performClick();
        pickItem(0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("hour", intent.getStringExtra("unit"));
        assertEquals("1", intent.getStringExtra("unit_type"));

        AddInspectCycleActivity add = Robolectric.buildActivity(AddInspectCycleActivity.class, intent).setup().get();
        pickDate(add, R.id.cl_start, 2027, 1, 1);
        pickDate(add, R.id.cl_end, 2027, 3, 31);
        add.findViewById(R.id.cl_times).performClick();
        pickItem(2);
        assertEquals("1天3次", ((TextView) add.findViewById(R.id.tv_times)).getText().toString());
        RecyclerView slots = add.findViewById(R.id.rv);
        assertEquals(3, slots.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = bind(slots, 1);
        assertEquals("第二次", text(second, R.id.tv_position));
        assertEquals("08:00", text(second, R.id.tv_cycle_start_time));
        assertEquals("16:00", text(second, R.id.tv_cycle_end_time));
        ((EditText) add.findViewById(R.id.edt_remark)).setText("早中晚");

        add.findViewById(R.id.btn_update).performClick();
        waitFor(add::isFinishing);
        String insert = call("insertInspectCycle");
        assertTrue(insert, insert.contains("unit_type=1") && insert.contains("start_date=2027-01-01")
                && insert.contains("end_date=2027-03-31") && insert.contains("patrol_cycle=3")
                && insert.contains("patrol_time_unit=时") && insert.contains("cycle_remark=早中晚")
                && insert.contains("{\"start_time\":\"16:00\",\"end_time\":\"24:00\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void addCycleNeedsDatesInOrderAndAFrequency() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddInspectCycleActivity.class)
                .putExtra("unit", "day").putExtra("unit_type", "2");
        AddInspectCycleActivity add = Robolectric.buildActivity(AddInspectCycleActivity.class, intent).setup().get();
        add.findViewById(R.id.btn_update).performClick();
        pickDate(add, R.id.cl_start, 2027, 3, 1);
        pickDate(add, R.id.cl_end, 2027, 1, 1);
        add.findViewById(R.id.btn_update).performClick();
        pickDate(add, R.id.cl_end, 2027, 4, 1);
        add.findViewById(R.id.btn_update).performClick();
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertNull(call("insertInspectCycle"));

        add.findViewById(R.id.cl_times).performClick();
        pickItem(1);
        assertEquals("3天1次", ((TextView) add.findViewById(R.id.tv_times)).getText().toString());
        add.findViewById(R.id.btn_update).performClick();
        waitFor(() -> call("insertInspectCycle") != null);
        assertTrue(call("insertInspectCycle").contains("patrol_time_unit=日"));
        assertTrue(call("insertInspectCycle").contains("ilist=[]"));
    }

    @Test
    public void unitRecordShowsTheDaysTasksAndDangersAndOpensATask() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitInspectRecordActivity.class)
                .putExtra("unit_type", "1").putExtra("code", "U9").putExtra("name", "示例民宿");
        UnitInspectRecordActivity record = Robolectric.buildActivity(UnitInspectRecordActivity.class, intent).setup().get();
        ((CalendarView) record.findViewById(R.id.calendar)).scrollToCalendar(2026, 12, 16);
        RecyclerView rv = record.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(call("getDateTaskDetails").contains("date=2026-12-16") && call("getDateTaskDetails").contains("unit_code=U9"));
        assertTrue(call("getDateTaskData").contains("month=2026-12"));
        RecyclerView.ViewHolder task = bind(rv, 0);
        assertEquals("08:00～12:00", text(task, R.id.tv_cycle_time));
        assertEquals("灭火器过期", text(bind(rv, 3), R.id.tv_content));

        task.itemView.findViewById(R.id.cl_cycle).performClick();
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(InspectTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T1", next.getStringExtra("task_id"));
        bind(rv, 1).itemView.findViewById(R.id.cl_cycle).performClick();
        assertNull(shadowOf(record).getNextStartedActivity());
    }

    @Test
    public void censusListsTheDaysCyclesAndOpensTheStreets() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitInspectRecordCensusActivity.class)
                .putExtra("unit_type", "1").putExtra("unit", "民宿");
        UnitInspectRecordCensusActivity census = Robolectric.buildActivity(UnitInspectRecordCensusActivity.class, intent).setup().get();
        ((CalendarView) census.findViewById(R.id.calendar)).scrollToCalendar(2026, 12, 16);
        RecyclerView rv = census.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        RecyclerView.ViewHolder row = bind(rv, 0);
        assertEquals("完成单位:7家", text(row, R.id.tv_finish_num));
        assertTrue(call("getManagerInspectDateData").contains("unit=民宿"));

        row.itemView.findViewById(R.id.cl_cycle_item).performClick();
        Intent next = shadowOf(census).getNextStartedActivity();
        StreetInspectDataActivity streets = Robolectric.buildActivity(StreetInspectDataActivity.class, next).setup().get();
        RecyclerView rv2 = streets.findViewById(R.id.rv);
        waitFor(() -> rv2.getAdapter() != null);
        assertEquals("西山街道", text(bind(rv2, 0), R.id.tv_name));
        assertTrue(call("getStreetInspectData").contains("cycle_item_id=CI1"));
    }

    // a phone's screen: the month's marks make their weeks taller, and the last week is still there to pick
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void censusPicksALateDayOnceTheMonthsMarksLoad() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitInspectRecordCensusActivity.class)
                .putExtra("unit_type", "1").putExtra("unit", "民宿");
        UnitInspectRecordCensusActivity census = Robolectric.buildActivity(UnitInspectRecordCensusActivity.class, intent).setup().get();
        CalendarView calendar = census.findViewById(R.id.calendar);
        calendar.scrollToCalendar(2026, 12, 16);
        TextView day30 = null;
        for (int row = 2; row < calendar.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(row);
            for (int col = 0; col < week.getChildCount(); col++) {
                TextView cell = (TextView) week.getChildAt(col);
                if (cell.getText().toString().split("\n")[0].equals("30")) {
                    day30 = cell;
                }
            }
        }
        TextView marked = day30;
        waitFor(() -> marked.getText().toString().equals("30\n70.0%"));
        assertEquals("30\n70.0%", marked.getText().toString());

        Finger.tap(marked);
        BooleanSupplier daySent = () -> server.calls().stream()
                .anyMatch(c -> c.startsWith("getManagerInspectDateData ") && c.contains("date=2026-12-30"));
        waitFor(daySent);
        assertTrue(server.calls().toString(), daySent.getAsBoolean());
    }
}
