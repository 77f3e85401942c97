package com.cyvirix.maintenance.record;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.activity.MaintenanceTaskDetailActivity;
import com.cyvirix.maintenance.home.activity.PersonMaintenanceActivity;
import com.cyvirix.maintenance.record.fragment.AllMaintenanceStatisticsFragment;
import com.cyvirix.maintenance.record.fragment.DayMaintenanceStatisticsFragment;
import com.cyvirix.maintenance.record.fragment.MonthMaintenanceStatisticsFragment;
import com.cyvirix.maintenance.record.fragment.TaskRecordFragment;
import com.cyvirix.maintenance.record.fragment.WeekMaintenanceStatisticsFragment;
import com.cyvirix.maintenance.repair.activity.RepairActivity;
import com.quavazo.main.R;
import com.util.CalendarView.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.Finger.pullUp;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskRecordTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private PersonMaintenanceActivity home;

    private TaskRecordFragment openRecords(String replies) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource(replies).toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userLevel("01");
        app.setCi_companyTypeLevel("维保公司");
        // A maintenance person's home opens the records from its fourth tab.
        home = Robolectric.setupActivity(PersonMaintenanceActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom)).setSelectedItemId(R.id.item_4);
        shadowOf(getMainLooper()).idle();
        return find(home.getSupportFragmentManager().getFragments(), TaskRecordFragment.class);
    }

    private static RecyclerView loaded(Fragment page) throws InterruptedException {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        return rv;
    }

    @Test
    public void theRecordsTabShowsTodaysCountsAndRepairTasks() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/home/records");
        assertEquals("维修任务", ((TextView) records.getView().findViewById(R.id.tv_type)).getText().toString());
        RecyclerView rv = loaded(find(records.getChildFragmentManager().getFragments(), DayMaintenanceStatisticsFragment.class));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getMaintenanceStatistics")
                && c.contains("userAccount=demo") && c.contains("startDate=" + today) && c.contains("endDate=" + today) && c.contains("task_type=repair")));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getTaskRecord")
                && c.contains("task_type=repair") && c.contains("startDate=" + today) && c.contains("curPage=1")));
        View pie = row(rv, 0);
        assertEquals("2", ((TextView) pie.findViewById(R.id.tv_num_done)).getText().toString());
        assertEquals("1", ((TextView) pie.findViewById(R.id.tv_num_ongoing)).getText().toString());
        RecyclerView tasks = row(rv, 1).findViewById(R.id.rv);
        View task = row(tasks, 0);
        assertEquals("示例大厦", ((TextView) task.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已完成", ((TextView) task.findViewById(R.id.tv_state)).getText().toString());

        // A maintenance person opens the repair task for handling.
        task.findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RepairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T5", next.getStringExtra("task_id"));
    }

    @Test
    public void tappingACountListsOnlyTasksInThatState() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/home/records");
        List<Fragment> pages = records.getChildFragmentManager().getFragments();
        for (Fragment page : new Fragment[]{find(pages, DayMaintenanceStatisticsFragment.class), find(pages, WeekMaintenanceStatisticsFragment.class)}) {
            RecyclerView rv = loaded(page);
            int before = server.calls().size();
            row(rv, 0).findViewById(R.id.tv_num_done).performClick();
            waitFor(() -> server.calls().subList(before, server.calls().size()).stream().anyMatch(c -> c.contains("task_state=done"))
                    && row(rv, 1).findViewById(R.id.cl_empty).getVisibility() == View.VISIBLE);
            List<String> sent = server.calls().subList(before, server.calls().size());
            assertTrue(sent.toString(), sent.stream().anyMatch(c -> c.startsWith("getTaskRecord") && c.contains("task_state=done") && c.contains("curPage=1")));
            String label = ((TextView) page.getView().findViewById(R.id.tv_date)).getText().toString();
            assertTrue(label, label.endsWith("日完成任务"));
            // No task is done: the list row shows its empty note instead of the earlier tasks.
            View list = row(rv, 1);
            assertEquals(View.VISIBLE, list.findViewById(R.id.cl_empty).getVisibility());
            assertEquals(View.GONE, list.findViewById(R.id.rv).getVisibility());
        }
    }

    @Test
    public void switchingToMaintenanceTasksListsThemAndOpensOne() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/home/records");
        RecyclerView rv = loaded(find(records.getChildFragmentManager().getFragments(), DayMaintenanceStatisticsFragment.class));
        records.getView().findViewById(R.id.ll_type).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(popup.findViewById(R.id.tv_repair).isSelected());
        TextView maintenance = popup.findViewById(R.id.tv_maintenance);
        assertEquals("维保任务", maintenance.getText().toString());
        maintenance.performClick();
        assertEquals("维保任务", ((TextView) records.getView().findViewById(R.id.tv_type)).getText().toString());

        waitFor(() -> "50%".equals(firstTaskText(rv, R.id.tv_progress)));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("getMaintenanceStatistics") && c.contains("task_type=maintenance")));
        assertEquals("示例大厦", firstTaskText(rv, R.id.tv_name));
        row(row(rv, 1).<RecyclerView>findViewById(R.id.rv), 0).findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MaintenanceTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wt1", next.getStringExtra("task_id"));
    }

    private static String firstTaskText(RecyclerView rv, int id) {
        try {
            return ((TextView) row(row(rv, 1).<RecyclerView>findViewById(R.id.rv), 0).findViewById(id)).getText().toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Test
    public void aFailedStatisticsLoadOffersARetry() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/record/records_fail");
        DayMaintenanceStatisticsFragment day = find(records.getChildFragmentManager().getFragments(), DayMaintenanceStatisticsFragment.class);
        View retry = findText(day.getView(), "点击重试");
        for (int i = 0; i < 100 && retry == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            retry = findText(day.getView(), "点击重试");
        }
        int before = (int) server.calls().stream().filter(c -> c.startsWith("getMaintenanceStatistics")).count();
        retry.performClick();
        waitFor(() -> server.calls().stream().filter(c -> c.startsWith("getMaintenanceStatistics")).count() > before);
        assertEquals(before + 1, server.calls().stream().filter(c -> c.startsWith("getMaintenanceStatistics")).count());
        assertTrue(server.calls().stream().noneMatch(c -> c.startsWith("getTaskRecord")));
    }

    @Test
    public void aDayPickedInTheCalendarIsTheDayAskedFor() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/home/records");
        DayMaintenanceStatisticsFragment day = find(records.getChildFragmentManager().getFragments(), DayMaintenanceStatisticsFragment.class);
        loaded(day);
        day.getView().findViewById(R.id.tv_date).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((CalendarView) popup.findViewById(R.id.calendar)).scrollToCalendar(2025, 11, 5);
        Predicate<String> picked = c -> c.startsWith("getMaintenanceStatistics") && c.contains("startDate=2025-11-05") && c.contains("endDate=2025-11-05");
        waitFor(() -> server.calls().stream().anyMatch(picked));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(picked));
    }

    @Test
    public void aMonthPickedOnTheMonthPageIsTheMonthAskedFor() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/home/records");
        ((TabLayout) records.getView().findViewById(R.id.tab)).getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        MonthMaintenanceStatisticsFragment month = find(records.getChildFragmentManager().getFragments(), MonthMaintenanceStatisticsFragment.class);
        loaded(month);
        month.getView().findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 10, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Predicate<String> picked = c -> c.startsWith("getMaintenanceStatistics") && c.contains("startDate=2025-11-01") && c.contains("endDate=2025-11-30");
        waitFor(() -> server.calls().stream().anyMatch(picked));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(picked));
    }

    @Test
    public void pullingDownAfterAFailedStatisticsLoadAsksForThemAgain() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/record/records_fail");
        DayMaintenanceStatisticsFragment day = find(records.getChildFragmentManager().getFragments(), DayMaintenanceStatisticsFragment.class);
        waitFor(() -> findText(day.getView(), "点击重试") != null);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Predicate<String> dayStatistics = c -> c.startsWith("getMaintenanceStatistics") && c.contains("startDate=" + today) && c.contains("endDate=" + today);
        long before = server.calls().stream().filter(dayStatistics).count();
        // A pull-down on the failed page asks for the statistics again.
        ((XRefreshView) day.getView().findViewById(R.id.fresh)).startRefresh();
        waitFor(() -> server.calls().stream().filter(dayStatistics).count() > before);
        assertEquals(before + 1, server.calls().stream().filter(dayStatistics).count());
        assertTrue(server.calls().stream().noneMatch(c -> c.startsWith("getTaskRecord")));
    }

    private static final List<Class<? extends Fragment>> PAGES = Arrays.asList(DayMaintenanceStatisticsFragment.class,
            WeekMaintenanceStatisticsFragment.class, MonthMaintenanceStatisticsFragment.class, AllMaintenanceStatisticsFragment.class);

    // A task page that fails shows its parse error in a toast.
    private static long taskErrors() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> t.getView() instanceof TextView && ((TextView) t.getView()).getText().toString().contains("Not a JSON Array"))
                .count();
    }

    private long calls(Predicate<String> which) {
        return server.calls().stream().filter(which).count();
    }

    /**
     * Shows page i of the records and waits until every page made so far (page i and the one after)
     * has its statistics and first task page back (retries: first pages asked for again), and each
     * failed task page has its toast.
     */
    private Fragment page(TaskRecordFragment records, int i, long retries, Predicate<String> failing) throws InterruptedException {
        ((TabLayout) records.getView().findViewById(R.id.tab)).getTabAt(i).select();
        shadowOf(getMainLooper()).idle();
        long made = Math.min(i + 2, PAGES.size());
        waitFor(() -> calls(c -> c.startsWith("getMaintenanceStatistics")) == made
                && calls(c -> c.startsWith("getTaskRecord") && c.contains("curPage=1")) == made + retries
                && calls(c -> c.startsWith("getTaskRecord") && failing.test(c)) == taskErrors()
                && records.getChildFragmentManager().getFragments().stream().allMatch(f -> f.getView() == null
                        || ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter() != null));
        return find(records.getChildFragmentManager().getFragments(), PAGES.get(i));
    }

    @Test
    public void pullingUpAfterAFailedFirstTaskPageAsksForTheFirstPageAgain() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/record/tasks_first_page_fail");
        Predicate<String> failing = c -> c.contains("curPage=1");
        for (int i = 0; i < PAGES.size(); i++) {
            Fragment page = page(records, i, i, failing);
            int before = server.calls().size();
            long toasts = taskErrors();
            pullUp(page.getView().findViewById(R.id.fresh));
            waitFor(() -> taskErrors() > toasts);
            List<String> sent = server.calls().subList(before, server.calls().size());
            assertEquals(sent.toString(), 1, sent.size());
            assertTrue(sent.toString(), sent.get(0).startsWith("getTaskRecord") && sent.get(0).contains("curPage=1"));
        }
    }

    @Test
    public void aNextTaskPageThatFailedIsAskedForAgain() throws Exception {
        TaskRecordFragment records = openRecords("/com/cyvirix/maintenance/record/tasks_second_page_fail");
        Predicate<String> failing = c -> !c.contains("curPage=1");
        for (int i = 0; i < PAGES.size(); i++) {
            Fragment page = page(records, i, 0, failing);
            RecyclerView rv = page.getView().findViewById(R.id.rv);
            waitFor(() -> rv.getAdapter().getItemCount() == 2);
            View fresh = page.getView().findViewById(R.id.fresh);
            long toasts = taskErrors();
            pullUp(fresh);
            waitFor(() -> taskErrors() > toasts);
            int before = server.calls().size();
            pullUp(fresh);
            waitFor(() -> taskErrors() > toasts + 1);
            List<String> sent = server.calls().subList(before, server.calls().size());
            assertEquals(sent.toString(), 1, sent.size());
            assertTrue(sent.toString(), sent.get(0).startsWith("getTaskRecord") && sent.get(0).contains("curPage=2"));
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
