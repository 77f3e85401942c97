/*
 * Shows a paged list of maintenance tasks, filtered by a date range that can work by day, week,
 * month or year. Each mode keeps its own Calendar. Radio changes, the previous/next arrows and the
 * popup pickers all move the active calendar, rewrite startDate, endDate and the label dateString,
 * reset curPage to 1 and call presenter.showData(). The presenter reads its request from
 * getCFS_WB_TASKParams and answers through the progress, error and data callbacks, where page 1
 * replaces the list and later pages are appended. Pull-to-refresh reloads page 1, reaching the
 * list end loads the next page, and tapping a row opens the detail screen for that row's task_id.
 */
package com.cyvirix.maintain_company.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.adapter.CFS_WB_TASKAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintain_company.presenter.GetCFS_WB_TASKPresenter;
import com.cyvirix.maintain_company.view.IGetCFS_WB_TASKView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WbTaskListActivity extends MaintenanceBaseActivity implements IGetCFS_WB_TASKView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {

    /**
     * One-based page number for the request. Every filter change resets it to 1, which makes
     * showCFS_WB_TASKData replace the list instead of appending to it.
     */
    private int curPage = 1;
    private List<CFS_WB_TASK> mData;
    private GetCFS_WB_TASKPresenter presenter;
    private CFS_WB_TASKAdapter adapter;

    /**
     * These values of dateType choose which calendar the arrows move and which picker
     * showDateWindow shows.
     */
    private static final int DAY = 0;
    private static final int WEEK = 1;
    private static final int MONTH = 2;
    private static final int YEAR = 3;
    private int dateType;
    /**
     * format, monthFormat and yearFormat build the on-screen label, and mat and yFormat build the
     * yyyy-MM-dd request bounds. getMonthDays parses the label back with monthFormat, so the month
     * label and monthFormat must stay in step.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
    private SimpleDateFormat yFormat = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request bounds sent as "start" and "end". In DAY mode both hold the same date, e.g.
     * 2024-05-06 and 2024-05-06.
     */
    private String startDate, endDate;
    private String dateString = "";
    private String sunday;
    private String monday;
    /**
     * There is one calendar per mode, so switching modes returns each one to the position it was
     * last moved to.
     */
    private Calendar dayCalendar = Calendar.getInstance();
    private Calendar weekCalendar = Calendar.getInstance();
    private Calendar monthCalendar = Calendar.getInstance();
    private Calendar yearCalendar = Calendar.getInstance();


    /**
     * These view references are dereferenced in initView and initListener, so they must be
     * assigned before those run.
     */
    Toolbar toolbar;
    SwipeRefreshLayout fresh;
    RefreshListView rlv;
    List<RadioButton> rbns;
    RadioGroup rg;
    List<ImageView> ivlist;
    TextView tv_date;
    RelativeLayout rl_date;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_task_list;
    }

    @Override
    protected void initNew() {
        presenter = new GetCFS_WB_TASKPresenter(this);

        // Starts in DAY mode with a today label but empty bounds, so the first request sends empty
        // start and end values.
        dateType = DAY;
        dateString = "今日(" + format.format(new Date(System.currentTimeMillis())) + ")";
        startDate = "";
        endDate = "";
        // All four calendars are cut to midnight. The day-difference checks below compare them
        // with midnight today, and the division then gives whole days.
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayCalendar.set(Calendar.MINUTE, 0);
        dayCalendar.set(Calendar.SECOND, 0);
        dayCalendar.set(Calendar.MILLISECOND, 0);
        weekCalendar.set(Calendar.HOUR_OF_DAY, 0);
        weekCalendar.set(Calendar.MINUTE, 0);
        weekCalendar.set(Calendar.SECOND, 0);
        weekCalendar.set(Calendar.MILLISECOND, 0);
        monthCalendar.set(Calendar.HOUR_OF_DAY, 0);
        monthCalendar.set(Calendar.MINUTE, 0);
        monthCalendar.set(Calendar.SECOND, 0);
        monthCalendar.set(Calendar.MILLISECOND, 0);
        yearCalendar.set(Calendar.HOUR_OF_DAY, 0);
        yearCalendar.set(Calendar.MINUTE, 0);
        yearCalendar.set(Calendar.SECOND, 0);
        yearCalendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void initData() {
        // The first load runs with curPage still 1, so the result sets up a new adapter.
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("维修任务");
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationContentDescription("维修任务");
        fresh.setColorSchemeResources(R.color.clickblue);
        fresh.setOnRefreshListener(this);
        // The list only loads more on reaching its end. Pull-to-refresh goes through the
        // SwipeRefreshLayout, whose onRefresh reloads page 1.
        rlv.setEnablePullLoadMore(true);
        rlv.setEnablePullRefresh(false);
        rlv.setOnRefreshOrLoadMoreListener(this);
        tv_date.setText(dateString);
        // Both the mode switch and the date bar start hidden.
        rg.setVisibility(View.GONE);
        rl_date.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener((View v) -> {
            finish();
            // Called after finish() so the exit uses the slide-right animation.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        });

        rg.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            // cc is midnight today, the reference for the yesterday/today/tomorrow label in DAY
            // mode.
            Calendar cc = Calendar.getInstance();
            cc.set(Calendar.HOUR_OF_DAY, 0);
            cc.set(Calendar.MINUTE, 0);
            cc.set(Calendar.SECOND, 0);
            cc.set(Calendar.MILLISECOND, 0);

            switch (checkedId) {
                case R.id.rbn_day:
                    dateType = DAY;
                    // Example: dayCalendar at midnight yesterday gives -86,400,000 ms, and
                    // dividing by 86,400,000 gives dd = -1, the yesterday prefix. Two days back
                    // gives -2 and a plain date with no prefix.
                    long day = dayCalendar.getTimeInMillis() - cc.getTimeInMillis();
                    int dd = new Long(day / (1000 * 60 * 60 * 24)).intValue();
                    if (dd == -1) {
                        dateString = "昨日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (dd == 1) {
                        dateString = "明日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (dd == 0) {
                        dateString = "今日(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());
                    break;
                case R.id.rbn_week:
                    dateType = WEEK;
                    // getWeek returns the Monday and Sunday around weekCalendar. Index 0 is the
                    // start bound and index 1 the end bound.
                    List<Date> mostWeek = getWeek(weekCalendar.getTime());
                    startDate = mat.format(mostWeek.get(0));
                    endDate = mat.format(mostWeek.get(1));
                    monday = format.format(mostWeek.get(0));
                    sunday = format.format(mostWeek.get(1));
                    dateString = monday + " - " + sunday;
                    break;
                case R.id.rbn_mouth:
                    dateType = MONTH;
                    // The label must be set before getMonthDays, which derives the bounds by
                    // parsing it.
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    break;
                case R.id.rbn_year:
                    dateType = YEAR;
                    // The year bounds cover the whole calendar year, e.g. 2024-01-01 to
                    // 2024-12-31.
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";
                    dateString = yearFormat.format(yearCalendar.getTime());
                    break;
            }
            // Any mode change restarts paging from the first page.
            curPage = 1;
            presenter.showData();
            tv_date.setText(dateString);
        });
        tv_date.setOnClickListener((View v) -> showDateWindow(dateType));

        // The first arrow steps the active mode's calendar back one unit, and the second arrow
        // steps it forward. The other three calendars stay where they are.
        ivlist.get(0).setOnClickListener(view -> {
            Calendar cc = Calendar.getInstance();
            cc.set(Calendar.HOUR_OF_DAY, 0);
            cc.set(Calendar.MINUTE, 0);
            cc.set(Calendar.SECOND, 0);
            cc.set(Calendar.MILLISECOND, 0);

            switch (dateType) {
                case DAY:
                    dayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    long day = dayCalendar.getTimeInMillis() - cc.getTimeInMillis();
                    int dd = new Long(day / (1000 * 60 * 60 * 24)).intValue();
                    if (dd == -1) {
                        dateString = "昨日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (dd == 1) {
                        dateString = "明日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (dd == 0) {
                        dateString = "今日(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());

                    break;
                case WEEK:
                    // WEEK_OF_YEAR -1 moves back exactly seven days, and getWeek then snaps that
                    // date to its Monday–Sunday span.
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                    List<Date> mostWeek = getWeek(weekCalendar.getTime());
                    monday = format.format(mostWeek.get(0));
                    sunday = format.format(mostWeek.get(1));
                    startDate = mat.format(mostWeek.get(0));
                    endDate = mat.format(mostWeek.get(1));
                    dateString = monday + " - " + sunday;

                    break;
                case MONTH:
                    // Calendar carries across years, e.g. January 2024 minus one month gives
                    // December 2023.
                    monthCalendar.add(Calendar.MONTH, -1);
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();

                    break;
                case YEAR:
                    yearCalendar.add(Calendar.YEAR, -1);
                    dateString = yearFormat.format(yearCalendar.getTime());
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";

                    break;
            }
            curPage = 1;
            presenter.showData();
            tv_date.setText(dateString);
        });
        ivlist.get(1).setOnClickListener(view -> {
            Calendar cc = Calendar.getInstance();
            cc.set(Calendar.HOUR_OF_DAY, 0);
            cc.set(Calendar.MINUTE, 0);
            cc.set(Calendar.SECOND, 0);
            cc.set(Calendar.MILLISECOND, 0);

            switch (dateType) {
                case DAY:
                    dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    long day = dayCalendar.getTimeInMillis() - cc.getTimeInMillis();
                    int dd = new Long(day / (1000 * 60 * 60 * 24)).intValue();
                    if (dd == -1) {
                        dateString = "昨日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (dd == 1) {
                        dateString = "明日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (dd == 0) {
                        dateString = "今日(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());

                    break;
                case WEEK:
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, 1);
                    List<Date> mostWeek = getWeek(weekCalendar.getTime());
                    monday = format.format(mostWeek.get(0));
                    sunday = format.format(mostWeek.get(1));
                    startDate = mat.format(mostWeek.get(0));
                    endDate = mat.format(mostWeek.get(1));
                    dateString = monday + " - " + sunday;

                    break;
                case MONTH:
                    monthCalendar.add(Calendar.MONTH, 1);
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();

                    break;
                case YEAR:
                    yearCalendar.add(Calendar.YEAR, 1);
                    dateString = yearFormat.format(yearCalendar.getTime());
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";

                    break;
            }
            curPage = 1;
            presenter.showData();
            tv_date.setText(dateString);
        });
    }

    /**
     * Builds a full-screen popup that shows the day calendar, the week calendar or the month grid,
     * depending on type. YEAR matches no case, so no visibility is changed for it.
     */
    private void showDateWindow(int type) {
        String[] months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月",};


        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_date, null);
        MaterialCalendarView dayView = (MaterialCalendarView) view.findViewById(R.id.calendar_day);
        MaterialCalendarView weekView = (MaterialCalendarView) view.findViewById(R.id.calendar_week);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);

        Calendar calendar = Calendar.getInstance();
        dayView.setSelectedDate(calendar.getTime());
        weekView.setSelectedDate(calendar.getTime());

        Calendar first = Calendar.getInstance();
        // Both calendars accept dates from 1970-01-01 through December 31 of the current year.
        first.set(1970, 0, 1);
        Calendar last = Calendar.getInstance();
        last.set(last.get(Calendar.YEAR), 11, 31);
        dayView.state().edit().
                setMinimumDate(first.getTime())
                .setMaximumDate(last.getTime())
                .commit();
        weekView.state().edit().
                setMinimumDate(first.getTime())
                .setMaximumDate(last.getTime())
                .commit();

        Date selectDate = dayCalendar.getTime();
        Date week = weekCalendar.getTime();
        // Opens each calendar at the date its mode last used, not at today.
        dayView.setSelectedDate(dayCalendar.getTime());
        dayView.setCurrentDate(dayCalendar.getTime());
        weekView.setSelectedDate(weekCalendar.getTime());
        weekView.setCurrentDate(weekCalendar.getTime());

        GridView gvMonth = (GridView) view.findViewById(R.id.gv_month);

        switch (type) {
            case DAY:
                dayView.setVisibility(View.VISIBLE);
                weekView.setVisibility(View.GONE);
                gvMonth.setVisibility(View.GONE);
                break;
            case WEEK:
                dayView.setVisibility(View.GONE);
                weekView.setVisibility(View.VISIBLE);
                gvMonth.setVisibility(View.GONE);
                break;
            case MONTH:
                dayView.setVisibility(View.GONE);
                weekView.setVisibility(View.GONE);
                gvMonth.setVisibility(View.VISIBLE);
                gvMonth.setAdapter(new MonthGridAdapter(this, months));

                break;

        }

        // The last argument makes the window focusable. Tapping the ll_bg backdrop dismisses it.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ll_bg.setOnClickListener(view13 -> {
            window.dismiss();
        });
        dayView.setOnDateChangedListener((MaterialCalendarView widget, CalendarDay date, boolean selected) -> {
            // A day picked here replaces dayCalendar, so the arrows continue from it. This label
            // has no yesterday/today/tomorrow prefix.
            dayCalendar = date.getCalendar();
            startDate = mat.format(date.getDate());
            endDate = mat.format(date.getDate());
            dateString = format.format(date.getDate());
            tv_date.setText(dateString);
            curPage = 1;
            presenter.showData();
            window.dismiss();
        });
        // Any date picked in the week view is turned into its Monday–Sunday range by getWeek.
        weekView.setOnDateChangedListener((MaterialCalendarView widget, CalendarDay date, boolean selected) -> {
            weekCalendar = date.getCalendar();
            Date weekDate = date.getDate();
            List<Date> week1 = getWeek(weekDate);
            startDate = mat.format(week1.get(0));
            endDate = mat.format(week1.get(1));
            monday = format.format(week1.get(0));
            sunday = format.format(week1.get(1));
            dateString = monday + " - " + sunday;
            tv_date.setText(dateString);
            curPage = 1;
            presenter.showData();
            window.dismiss();
        });
        gvMonth.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            // The year comes from monthCalendar before the month is changed, e.g. "2024年" + "3月".
            dateString = yearFormat.format(monthCalendar.getTime()) + months[position];
            // The day is moved to the 1st before the month is set. Otherwise a calendar on the
            // 31st set to February would overflow into March.
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            monthCalendar.set(Calendar.MONTH, position);
            getMonthDays();
            tv_date.setText(dateString);
            curPage = 1;
            presenter.showData();
            window.dismiss();
        });

        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // 在父控件的正下方展示PopupWindow
        window.showAsDropDown(rl_date);
    }

    /**
     * Fills startDate and endDate with the first and last day of the month in dateString. Example:
     * a February 2024 label gives 2024-02-01 and 2024-02-29. If parsing fails, the bounds keep
     * their previous values.
     */
    private void getMonthDays() {
        try {
            Date date = monthFormat.parse(dateString);
            String s = mat.format(date);
            String[] dayAttr = s.split("-");
            Calendar a = Calendar.getInstance();
            a.setTime(date);
            a.set(Calendar.DATE, 1);//把日期设置为当月第一天
            // roll changes only the day field, so going back from the 1st wraps to the month's
            // last day (28 for February 2023) without changing the month.
            a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
            int maxDate = a.get(Calendar.DATE);

            startDate = dayAttr[0]+"-"+dayAttr[1]+"-01";
            // dayAttr keeps the two-digit month from mat. maxDate needs no padding because a
            // month's last day is always 28 or more.
            endDate = dayAttr[0]+"-"+dayAttr[1]+"-"+maxDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns two dates, the Monday and the Sunday of the week holding time. Example: Wednesday
     * 2024-05-08 finds Sunday 05-05 and Saturday 05-11, and one day added to each gives Monday
     * 05-06 and Sunday 05-12. Sunday 05-12 is first moved to Saturday 05-11, which gives the same
     * pair.
     */
    public static List<Date> getWeek(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        /**
         * 如果当前日期就是周日的情况，会直接转成下一个周日
         * 因此做下处理
         */
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            calendar.add(Calendar.DATE, -1);
        }

        List<Date> days = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        // With Sunday fixed as the first day, the DAY_OF_WEEK set resolves within a
        // Sunday–Saturday week whatever the device locale.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setTime(calendar.getTime());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        // 本周开始日期：一周首日的后一天
        cal.add(Calendar.DATE, 1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setFirstDayOfWeek(Calendar.SUNDAY);
        cal2.setTime(calendar.getTime());
        // cal's first day is SUNDAY (1), so the target is 7, Saturday, before the day added below.
        cal2.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);
        // 本周结束日期：一周末日的后一天
        cal2.add(Calendar.DATE, 1);
        days.add(cal.getTime());
        days.add(cal2.getTime());
        return days;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful return reloads page 1, whatever the requestCode. The detail screen is
        // started with requestCode 1.
        if (resultCode == RESULT_OK) {
            curPage = 1;
            presenter.showData();
        }

    }

    @Override
    public void showCFS_WB_TASKProgress() {
        // The spinner shows only for page-1 loads. It is posted so that it runs later on the
        // view's message queue.
        if (curPage == 1) {
            fresh.post(() -> fresh.setRefreshing(true));
        }
    }

    @Override
    public void hideCFS_WB_TASKProgress() {
        if (fresh != null) {
            // Also ends the list's load-more state, so a finished request of either kind stops
            // both indicators.
            fresh.setRefreshing(false);
            rlv.refreshOrLoadMoreFinish();
        }
    }

    @Override
    public void setCFS_WB_TASKError(String text) {
        ComApplicaUtil.show(text);
    }

    @Override
    public void showCFS_WB_TASKData(List<CFS_WB_TASK> data) {
        // Page 1 swaps in the new list with a fresh adapter. Later pages append to mData and
        // update the same adapter.
        if (curPage == 1) {
            mData = data;
            adapter = new CFS_WB_TASKAdapter(this, mData);
            rlv.setAdapter(adapter);
        } else {
            mData.addAll(data);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
        // The click listener is set again on each delivery. It maps list position p to mData index
        // p - 1.
        rlv.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String task_id = mData.get(position - 1).getTask_id();
            Intent intent = new Intent(WbTaskListActivity.this, WbTaskDetailActivity.class)
                    .putExtra("task_id", task_id);
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    /**
     * The presenter builds its request from this map. start and end may be empty until a date
     * range has been chosen.
     */
    @Override
    public Map<String, String> getCFS_WB_TASKParams() {
        Map<String, String> params = new HashMap<>();
        // Sends the signed-in account from the shared Cfs119Class instance along with the page and
        // the range.
        params.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        params.put("start", startDate);
        params.put("end", endDate);
        params.put("curPage", "" + curPage);
        return params;
    }


    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request, so the next getCFS_WB_TASKParams call asks for
        // the following page.
        curPage++;
        presenter.showData();
    }

    /**
     * Grid of the twelve month labels. The item position 0–11 is used as the Calendar.MONTH value
     * in the click handler.
     */
    private class MonthGridAdapter extends BaseAdapter {
        private Context context;
        private String[] months;

        MonthGridAdapter(Context context, String[] months) {
            this.context = context;
            this.months = months;
        }


        @Override
        public int getCount() {
            return months.length;
        }

        @Override
        public Object getItem(int position) {
            return months[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(WbTaskListActivity.this).inflate(R.layout.item_month, null);
                holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String spinner_info = months[position];
            holder.tv_month.setText(spinner_info);

            return convertView;
        }

        class ViewHolder {
            TextView tv_month;
        }
    }
}
