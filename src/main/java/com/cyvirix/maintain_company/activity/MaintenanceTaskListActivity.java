/*
 * Shows a paged list of maintenance tasks for one chosen period. The user picks a day, week, month
 * or year through the radio group, the left and right arrows, or a popup picker. Every such change
 * rewrites the shared fields startDate, endDate, dateString and curPage, then calls
 * presenter.showData. getMaintenanceTaskParams reads those fields at call time, so they must be
 * set before that call. Results return through showMaintenanceTaskData, which replaces the rows on
 * page 1 and appends on later pages; loadMore moves curPage forward, and refreshing moves it back
 * to 1.
 */
package com.cyvirix.maintain_company.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.adapter.CFS_WB_Maintenance_TASKAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
import com.cyvirix.maintain_company.presenter.GetCFS_WB_Maintenance_TaskPresenter;
import com.cyvirix.maintain_company.view.IGetCFS_WB_Maintenance_TaskView;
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

/**
 * Acts as the view for GetCFS_WB_Maintenance_TaskPresenter and as the listener for both the swipe
 * layout, which refreshes to page 1, and the RefreshListView, which loads more pages.
 */
public class MaintenanceTaskListActivity
        extends MaintenanceBaseActivity
        implements IGetCFS_WB_Maintenance_TaskView,
        SwipeRefreshLayout.OnRefreshListener,
        RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rg)      RadioGroup rg;
    @BindView(R.id.tv_date) TextView tv_date;
    @BindView(R.id.rl_date) RelativeLayout rl_date;
    @BindView(R.id.fresh)   SwipeRefreshLayout fresh;
    @BindView(R.id.rlv)     RefreshListView rlv;
    @BindViews({
            R.id.rbn_day,
            R.id.rbn_week,
            R.id.rbn_mouth,
            R.id.rbn_year})
    List<RadioButton> rbns;
    /**
     * Index 0 is the back arrow and index 1 the forward arrow; initListener relies on this order.
     */
    @BindViews({
            R.id.iv_left,
            R.id.iv_right
    })
    List<ImageView> ivlist;

    /**
     * A 1-based page number sent as curPage; every new period or refresh resets it to 1, and
     * showMaintenanceTaskData checks it to choose between replacing and appending.
     */
    private int curPage = 1;
    /**
     * Rows shown so far: replaced on page 1, extended on later pages, and indexed by the item
     * click listener.
     */
    private List<CFS_WB_Maintenance_Task> mData;
    private CFS_WB_Maintenance_TASKAdapter adapter;
    //时间变量
    private SimpleDateFormat format       = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat monthFormat  = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat yearFormat   = new SimpleDateFormat("yyyy年");
    private SimpleDateFormat yFormat      = new SimpleDateFormat("yyyy");
    /**
     * mat builds the yyyy-MM-dd strings sent as start and end. The 年/月/日 patterns above only build
     * the label, except monthFormat, which getMonthDays also uses to parse the label back.
     */
    private SimpleDateFormat mat          = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Text shown in tv_date. In month mode it is also the input to getMonthDays, so it must hold a
     * monthFormat string before that call.
     */
    private String           dateString   = "";
    /**
     * Inclusive bounds sent as start and end, both yyyy-MM-dd; initNew leaves them empty, and a
     * selection or arrow press fills them.
     */
    private String           startDate;
    private String           endDate;
    /**
     * One calendar per mode, so each mode keeps its own position when the user switches; initNew
     * trims all four to midnight.
     */
    private Calendar         dayCalendar  = Calendar.getInstance();
    private Calendar         weekCalendar = Calendar.getInstance();
    private Calendar         monthCalendar= Calendar.getInstance();
    private Calendar         yearCalendar = Calendar.getInstance();
    private int              dateType   ;//0：日   1：周   2：月  3: 年
    /**
     * Formatted first and last day of the current week, joined into dateString in week mode.
     */
    private String monday  ;
    private String sunday  ;
    private static final int  DAY              = 0;
    private static final int  WEEK             = 1;
    private static final int  MONTH            = 2;
    private static final int  YEAR             = 3;



    private GetCFS_WB_Maintenance_TaskPresenter presenter;


    @Override
    protected void initNew() {
        // initData calls presenter.showData, so the presenter has to exist before that runs.
        presenter = new GetCFS_WB_Maintenance_TaskPresenter(this);
        //获取当前时间，默认为日
        dateType = DAY;
        // Day mode is the default, labelled with today's date.
        dateString = "今日(" +format.format(new Date(System.currentTimeMillis())) + ")";
        startDate = "";
        endDate = "";

        // With all four calendars at midnight, their difference from a midnight "today" is a whole
        // number of days, which the day-label arithmetic divides out.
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
    protected void initData() {
        // The first load uses page 1 and whatever startDate and endDate hold at this point.
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("月检任务");
        toolbar.setNavigationIcon(R.drawable.back);

        fresh.setColorSchemeResources(R.color.clickblue);
        fresh.setOnRefreshListener(this);

        // The list only loads more pages; refreshing is left to the surrounding
        // SwipeRefreshLayout, whose listener is onRefresh.
        rlv.setEnablePullLoadMore(true);
        rlv.setEnablePullRefresh(false);
        rlv.setOnRefreshOrLoadMoreListener(this);

        tv_date.setText(dateString);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Switching mode recomputes the range from that mode's own calendar, not from today, then
        // reloads from page 1.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Today at midnight, so subtracting it from a midnight calendar gives whole days.
            final Calendar current = Calendar.getInstance();
            current.set(Calendar.HOUR_OF_DAY, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);
            current.set(Calendar.MILLISECOND, 0);

            switch (checkedId){
                case R.id.rbn_day:
                    //日
                    dateType = DAY;
                    long diff = dayCalendar.getTimeInMillis() - current.getTimeInMillis();
                    // Integer division by the milliseconds in a day. For example, dayCalendar one
                    // day before current gives -86,400,000 / 86,400,000 = -1, which picks the 昨日
                    // label; distances other than -1, 0 and 1 get the bare date.
                    int days = new Long(diff / (1000 * 60 * 60 * 24)).intValue();
                    if(days == -1){
                        dateString = "昨日(" + format.format(dayCalendar.getTime())+ ")";
                    }else if(days == 1){
                        dateString = "明日(" + format.format(dayCalendar.getTime())+ ")";
                    }else if(days == 0){
                        dateString = "今日(" + format.format(dayCalendar.getTime())+ ")";
                    }else{
                        dateString = format.format(dayCalendar.getTime());
                    }

                    // A day range has the same start and end.
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());
                    break;
                case R.id.rbn_mouth:
                    //月
                    dateType = MONTH;
                    dateString = monthFormat.format(monthCalendar.getTime());
                    // getMonthDays parses the dateString just assigned, so this order must stay.
                    getMonthDays();
                    break;
                case R.id.rbn_week:
                    //周
                    dateType = WEEK;
                    // getWeek returns Monday at index 0 and the Sunday after it at index 1.
                    List<Date> dateList = getWeek(weekCalendar.getTime());

                    startDate = mat.format(dateList.get(0));
                    endDate = mat.format(dateList.get(1));

                    monday= format.format(dateList.get(0));
                    sunday = format.format(dateList.get(1));

                    dateString = monday + " - " + sunday;

                    break;
                case R.id.rbn_year:
                    //年
                    dateType = YEAR;
                    // The bounds are the first and last day of the year, built as text from the
                    // four-digit year.
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";
                    dateString = yearFormat.format(yearCalendar.getTime());

                    break;
            }
            // Any change of period restarts at page 1, so showMaintenanceTaskData replaces the
            // list instead of appending.
            curPage = 1;
            presenter.showData();
            tv_date.setText(dateString);
        });

        // Opens the picker that matches the current mode.
        tv_date.setOnClickListener(v -> showDateWindow(dateType));
        //前一天 前一月 前一年
        ivlist.get(0).setOnClickListener(v->{
            final Calendar current = Calendar.getInstance();
            current.set(Calendar.HOUR_OF_DAY, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);
            current.set(Calendar.MILLISECOND, 0);

            // Moves only the active mode's calendar by one unit; the other modes keep their
            // position.
            switch (dateType){
                case DAY:
                    dayCalendar.add(Calendar.DATE, -1);
                    long diff = dayCalendar.getTimeInMillis() - current.getTimeInMillis();
                    int days = new Long(diff / (1000 * 60 * 60 * 24)).intValue();
                    if(days == -1){
                        dateString = "昨日(" + format.format(dayCalendar.getTime())+ ")";
                    }else if(days == 1){
                        dateString = "明日(" + format.format(dayCalendar.getTime())+ ")";
                    }else if(days == 0){
                        dateString = "今日(" + format.format(dayCalendar.getTime())+ ")";
                    }else{
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());

                    break;
                case MONTH:
                    // Calendar.add carries into the year, so stepping back from the first month
                    // lands on the twelfth month of the year before.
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
                case WEEK:
                    // Moving one WEEK_OF_YEAR keeps the weekday, so getWeek then yields the
                    // neighbouring Monday–Sunday range.
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);
                    List<Date> list = getWeek(weekCalendar.getTime());
                    monday = format.format(list.get(0));
                    sunday = format.format(list.get(1));

                    startDate = mat.format(list.get(0));
                    endDate = mat.format(list.get(1));

                    dateString = monday + " - " + sunday;
                    break;
            }
            curPage = 1;
            presenter.showData();
            tv_date.setText(dateString);
        });

        //后一天 后一月 后一年
        ivlist.get(1).setOnClickListener(v->{
            // Mirrors the back arrow, with +1 instead of -1 in every mode.
            final Calendar current = Calendar.getInstance();
            current.set(Calendar.HOUR_OF_DAY, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);
            current.set(Calendar.MILLISECOND, 0);

            switch (dateType){
                case DAY:
                    dayCalendar.add(Calendar.DATE, 1);
                    long diff = dayCalendar.getTimeInMillis() - current.getTimeInMillis();
                    int days = new Long(diff / (1000 * 60 * 60 * 24)).intValue();
                    if(days == -1){
                        dateString = "昨日(" + format.format(dayCalendar.getTime())+ ")";
                    }else if(days == 1){
                        dateString = "明日(" + format.format(dayCalendar.getTime())+ ")";
                    }else if(days == 0){
                        dateString = "今日(" + format.format(dayCalendar.getTime())+ ")";
                    }else{
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());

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
                case WEEK:
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, 1);
                    List<Date> list = getWeek(weekCalendar.getTime());
                    monday = format.format(list.get(0));
                    sunday = format.format(list.get(1));

                    startDate = mat.format(list.get(0));
                    endDate = mat.format(list.get(1));

                    dateString = monday + " - " + sunday;
                    break;
            }
            curPage = 1;
            presenter.showData();
            tv_date.setText(dateString);

        });
    }

    /**
     * 根据时间类型弹出日历
     *
     * @param type 0：日   1：周   2：月
     */
    private void showDateWindow(int type) {

        // Labels for the month grid; a grid position equals the 0-based Calendar.MONTH index used
        // when a month is picked.
        final String[] month = new String[]{
                "1月","2月","3月","4月",
                "5月","6月","7月","8月",
                "9月","10月","11月","12月"
        };

        View popview = LayoutInflater.from(this).inflate(R.layout.popupwindow_date, null);

        MaterialCalendarView calendar_day =  popview.findViewById(R.id.calendar_day);
        MaterialCalendarView calendar_week = popview.findViewById(R.id.calendar_week);
        LinearLayout ll_bg = popview.findViewById(R.id.ll_bg);

        final Calendar calendar = Calendar.getInstance();

        calendar_day.setSelectedDate(calendar.getTime());
        calendar_week.setSelectedDate(calendar.getTime());

        final Calendar mincal = Calendar.getInstance();
        // The pickers allow dates from the start of 1970 up to the last day of the current year.
        mincal.set(1970, 0, 1);
        final Calendar maxcal = Calendar.getInstance();
        maxcal.set(maxcal.get(Calendar.YEAR), 11, 31);

        calendar_day.state().edit().setMinimumDate(mincal.getTime()).setMaximumDate(maxcal.getTime()).commit();
        calendar_week.state().edit().setMinimumDate(mincal.getTime()).setMaximumDate(maxcal.getTime()).commit();

        Date now = dayCalendar.getTime();
        Date now_week = weekCalendar.getTime();

        // Opens each picker on the date its mode currently holds, replacing the selection of today
        // made above.
        calendar_day.setSelectedDate(dayCalendar.getTime());
        calendar_day.setCurrentDate(dayCalendar.getTime());

        calendar_week.setSelectedDate(weekCalendar.getTime());
        calendar_week.setCurrentDate(weekCalendar.getTime());

        GridView gv_month = popview.findViewById(R.id.gv_month);

        // Shows only the picker for the mode. YEAR has no case, so all three keep the visibility
        // the layout gives them.
        switch (type){
            case DAY:
                calendar_day.setVisibility(View.VISIBLE);
                calendar_week.setVisibility(View.GONE);
                gv_month.setVisibility(View.GONE);
                break;
            case MONTH:

                calendar_day.setVisibility(View.GONE);
                calendar_week.setVisibility(View.GONE);
                gv_month.setVisibility(View.VISIBLE);
                gv_month.setAdapter(new MonthGridAdapter(this, month));

                break;
            case WEEK:

                calendar_day.setVisibility(View.GONE);
                calendar_week.setVisibility(View.VISIBLE);
                gv_month.setVisibility(View.GONE);
                    break;
        }
        // Full screen and focusable, so touches go to the popup; tapping the ll_bg area dismisses
        // it.
        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ll_bg.setOnClickListener(v -> popupWindow.dismiss());

        // Picking a day sets a one-day range and the plain date label, without the 昨日/今日/明日 prefix
        // that the arrows add. It then reloads from page 1 and closes the popup.
        calendar_day.setOnDateChangedListener((widget, date, selected) -> {

            dayCalendar = date.getCalendar();
            startDate = mat.format(date.getDate());
            endDate = mat.format(date.getDate());
            curPage = 1;

            dateString = format.format(date.getDate());
            tv_date.setText(dateString);
            presenter.showData();
            popupWindow.dismiss();
        });
        calendar_week.setOnDateChangedListener((widget, date, selected) -> {
            // The picked day becomes the week calendar's position, and getWeek widens it to Monday
            // through Sunday.
            weekCalendar = date.getCalendar();
            List<Date> list = getWeek(date.getDate());

            startDate = mat.format(list.get(0));
            endDate = mat.format(list.get(1));

            monday = format.format(list.get(0));
            sunday = format.format(list.get(1));

            dateString = monday + " - " + sunday;
            curPage = 1;
            tv_date.setText(dateString);
            presenter.showData();
            popupWindow.dismiss();
        });
        gv_month.setOnItemClickListener((parent, view, position, id) -> {

            // The result must parse with monthFormat in getMonthDays. A label like "3月" still
            // parses for MM because numeric fields accept fewer digits. The year comes from
            // monthCalendar, which is moved to the picked month so the arrows continue from it.
            monthCalendar.set(monthCalendar.get(Calendar.YEAR), position, 1);
            // For example, position 2 gives the year label followed by 3月, which getMonthDays
            // parses back as the first day of that month.
            dateString = yearFormat.format(monthCalendar.getTime())+month[position];
            curPage = 1;

            // Derives startDate and endDate from the dateString set just above.
            getMonthDays();
            tv_date.setText(dateString);
            presenter.showData();
            popupWindow.dismiss();
        });

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // Shown just below the date row.
        popupWindow.showAsDropDown(rl_date);

    }

    /**
     * Turns the month label in dateString into that month's first and last day. It parses with
     * monthFormat, formats back as yyyy-MM-dd to split out year and month, and takes the last day
     * from getActualMaximum. For example, a February in a leap year ends in -29 and April ends in
     * -30. On a parse failure it only prints the stack trace, and startDate and endDate keep their
     * old values.
     */
    private void getMonthDays(){
        try {
            Date monthDate = monthFormat.parse(dateString);
            String monthDateString = mat.format(monthDate);
            String[] split = monthDateString.split("-");
            Calendar ca = Calendar.getInstance();
            ca.setTime(monthDate);
            int maxDate = ca.getActualMaximum(Calendar.DATE);

            // maxDate is between 28 and 31, so it always has two digits, like the zero-padded
            // parts.
            startDate = split[0]+"-"+ split[1]+"-01";
            endDate = split[0] + "-" + split[1]+"-" +maxDate;

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns Monday and the following Sunday of the week containing date, with Sunday counted as
     * the last day. For example, a Wednesday yields the Monday two days earlier and the Sunday
     * four days later. A Sunday yields the Monday six days earlier and the Sunday itself. The
     * returned dates keep the input's time of day.
     */
    public static List<Date> getWeek(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int day = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday (1) would start a new Sunday-first week; stepping back to Saturday keeps it in
        // the week that ends on it.
        if (day == 1) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        List<Date> dates = new ArrayList<>();

        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.SUNDAY);
        monday.setTime(cal.getTime());
        // 这种输出的是上个星期周日的日期，因为老外那边把周日当成第一天
        monday.set(Calendar.DAY_OF_WEEK, monday.getFirstDayOfWeek());
        // 增加一天，才是我们中国人理解的这个星期的第一天
        monday.add(Calendar.DAY_OF_MONTH, 1);

        Calendar sunday = Calendar.getInstance();
        sunday.setFirstDayOfWeek(Calendar.SUNDAY);
        sunday.setTime(cal.getTime());
        // Both calendars use Sunday as the first day, so this sets Calendar.SATURDAY (7).
        sunday.set(Calendar.DAY_OF_WEEK, monday.getFirstDayOfWeek() + 6);
        // 增加一天，得到这个星期的最后一天
        sunday.add(Calendar.DAY_OF_MONTH, 1);

        dates.add(monday.getTime());
        dates.add(sunday.getTime());

        return dates;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads from page 1, whatever the request code; the detail screen is
        // opened with request code 1.
        if(resultCode == RESULT_OK){
            curPage = 1;
            presenter.showData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_task_list;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onRefresh() {
        // A swipe refresh returns to page 1, so the list is replaced, not appended to.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void showMaintenanceTaskProgress() {
        // Only the first page shows the swipe spinner. The call is posted to the view's message
        // queue rather than made directly, so it runs after the current work, such as the initial
        // layout.
        if(curPage == 1){
            fresh.post(() -> fresh.setRefreshing(true));
        }
    }

    @Override
    public void hideMaintenanceTaskProgress() {
        // Ends both the swipe spinner and the list's refresh or load-more state, whichever was
        // active.
        fresh.setRefreshing(false);
        rlv.refreshOrLoadMoreFinish();
    }

    @Override
    public void setMaintenanceTaskError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void showMaintenanceTaskData(List<CFS_WB_Maintenance_Task> data) {
        // Page 1 replaces the rows and builds a new adapter. Later pages append to mData and
        // notify the existing adapter, so page 1 must have arrived first.
        if(curPage == 1){
            mData = data;
            adapter = new CFS_WB_Maintenance_TASKAdapter(this, mData);
            rlv.setAdapter(adapter);
        }else{
            mData.addAll(data);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }

        // Set again on each delivery. It reads mData at click time and subtracts one from the
        // position, so position 1 opens the first row. The detail screen is started for a result
        // so that onActivityResult can reload the list.
        rlv.setOnItemClickListener((parent, view, position, id) -> {
            String task_id = mData.get(position-1).getTask_Id();
            startActivityForResult(new Intent(this,MaintenanceTaskDetailActivity.class)
                    .putExtra("task_id", task_id), 1);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public Map<String, String> getMaintenanceTaskParams() {
        // Builds a new map on each call from the current fields; curPage is sent as decimal text,
        // so page 3 becomes "3".
        Map<String,String> params = new HashMap<>();
        params.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        params.put("start", startDate);
        params.put("end", endDate);
        params.put("curPage", ""+ curPage);

        return params;
    }

    @Override
    public void loadMore() {
        // The next page uses the same start and end, and showMaintenanceTaskData appends it
        // because curPage is above 1.
        curPage += 1;
        presenter.showData();
    }


    /**
     * Fills the month grid with the twelve labels; each item id equals its position.
     */
    private class MonthGridAdapter extends BaseAdapter{

        private Context context;
        private String[] months;

        MonthGridAdapter(Context context, String[] months){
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
            // Reuses recycled rows through a ViewHolder stored as the view tag, so the text view
            // is looked up once per row view.
            if(null == convertView){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(MaintenanceTaskListActivity.this).inflate(R.layout.item_month, null);
                holder.tv_month = convertView.findViewById(R.id.tv_month);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            String month = months[position];
            holder.tv_month.setText(month);
            return convertView;
        }

        class ViewHolder{
            TextView tv_month;
        }
    }
}
