/*
 * Shows task-completion statistics for a chosen day, week, month or year: a list with a total row
 * plus one row per user, and a three-slice pie chart of the finished, not-executed and unfinished
 * shares. Each granularity has its own Calendar. The radio group, the previous and next arrows and
 * the date popup move that calendar, rewrite the yyyy-MM-dd startDate/endDate pair and the header
 * text, then call prensenter.showData(). The range is exposed through getParams_2, and results
 * arrive in showData, which rebuilds mData and the slice maps in data and redraws the chart.
 * Tapping a list row recomputes the slices for that row, and tapping a slice opens
 * UserInspectRecordActivity for that status and user.
 */
package com.torvato.patrol_new.inspect_record.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_task_count;
import com.torvato.patrol_new.presenter.GetCFS_task_countPrensenter;
import com.torvato.patrol_new.view.IGetCFS_task_countView;
import com.torvato.summary.item.MyPercentFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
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
 * Implements IGetCFS_task_countView so the presenter built in initNew can drive the progress
 * dialog, read the date range and hand back either result rows or an error message.
 */
public class InspectRecordActivity extends MyBaseActivity implements IGetCFS_task_countView {

    //日
    private static final int DAY = 0;
    //周
    private static final int WEEK = 1;
    //月
    private static final int MONTH = 2;
    //年
    private static final int YEAR = 3;
    /**
     * Converts the millisecond gap between two midnights into whole days. One day is 86,400
     * seconds, or 86,400,000 ms in MILLIS_IN_DAY.
     */
    public static final int SECONDS_IN_DAY = 60 * 60 * 24;
    public static final long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;
    LinearLayout ll_back;
    ListView lv_statistics;
    TextView tv_date;
    TextView tv_desc;
    RelativeLayout rl_date;
    List<ImageView> ivlist;
    List<TextView> tvlist;
    List<RadioButton> rbns;
    List<TextView> titles;
    PieChart pieChart;
    RadioGroup rg;

    /**
     * format labels single days and week ends. monthFormat both displays a month and is parsed
     * back by getMonthDays. yFormat gives the bare year used to build year ranges. mat gives the
     * yyyy-MM-dd strings sent as the range.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
    private SimpleDateFormat yFormat = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd");

    private GetCFS_task_countPrensenter prensenter;
    private dialogUtil2 dialog;
    /**
     * Holds one of DAY, WEEK, MONTH or YEAR. It chooses which calendar the arrows move and which
     * picker the popup shows.
     */
    private int dateType;
    /**
     * Text shown in tv_date. In month mode it is also the input that getMonthDays parses, so it
     * must be set before that call.
     */
    private String dateString = "";
    //这一周的周一和周日
    private  String monday;
    private String sunday;
    /**
     * Each granularity keeps its own calendar. Switching the radio group back to one resumes at
     * the period last viewed there instead of jumping to today.
     */
    private Calendar dayCalendar ;
    private Calendar weekCalendar;
    private Calendar monthCalendar ;
    private Calendar yearCalendar ;
    /**
     * Row 0 is the synthetic "全部" total built in showData, followed by the rows from the
     * presenter, so a list position is also an index into this list.
     */
    private List<CFS_task_count> mData = new ArrayList<>();
    /**
     * Three maps, one per pie slice, in the order finished, not executed, unfinished. The index
     * stored in each PieEntry points back into this list.
     */
    private List<Map<String, Object>> data = new ArrayList<>();
    /**
     * Inclusive range as yyyy-MM-dd strings, returned by getParams_2. Every handler sets them
     * before calling prensenter.showData().
     */
    private String startDate,endDate;
    private CFS_task_count count;

    @Override
    protected void initNew() {
        prensenter = new GetCFS_task_countPrensenter(this);
        dialog=new dialogUtil2(this);

        // Four separate instances, so moving one granularity's position leaves the others where
        // they were.
        dayCalendar = Calendar.getInstance();
        weekCalendar = Calendar.getInstance();
        monthCalendar = Calendar.getInstance();
        yearCalendar = Calendar.getInstance();

        //数据的默认时间起点为今天
        dateType = 0;
        dateString = "今日(" + format.format(new Date(System.currentTimeMillis())) + ")";
        startDate =  mat.format(new Date(System.currentTimeMillis()));
        endDate = mat.format(new Date(System.currentTimeMillis()));

        // Each calendar is zeroed to midnight. Subtracting today's zeroed midnight then gives a
        // multiple of MILLIS_IN_DAY when the day labels are chosen.
        dayCalendar.set(Calendar.HOUR_OF_DAY,0);
        dayCalendar.set(Calendar.MINUTE,0);
        dayCalendar.set(Calendar.SECOND,0);
        dayCalendar.set(Calendar.MILLISECOND,0);

        weekCalendar.set(Calendar.HOUR_OF_DAY,0);
        weekCalendar.set(Calendar.MINUTE,0);
        weekCalendar.set(Calendar.SECOND,0);
        weekCalendar.set(Calendar.MILLISECOND,0);

        monthCalendar.set(Calendar.HOUR_OF_DAY,0);
        monthCalendar.set(Calendar.MINUTE,0);
        monthCalendar.set(Calendar.SECOND,0);
        monthCalendar.set(Calendar.MILLISECOND,0);

        yearCalendar.set(Calendar.HOUR_OF_DAY,0);
        yearCalendar.set(Calendar.MINUTE,0);
        yearCalendar.set(Calendar.SECOND,0);
        yearCalendar.set(Calendar.MILLISECOND,0);

    }

    @Override
    protected void initData() {
        // The first load uses today's range, which initNew put into startDate and endDate.
        prensenter.showData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_record;
    }

    @Override
    protected void initView() {
        // Shows the "今日(...)" text prepared in initNew, so initNew must already have run.
        tv_date.setText(dateString);
        rbns.get(0).setChecked(true);
        initPieChart();
        titles.get(0).setText("巡查记录");
        titles.get(1).setVisibility(View.GONE);
        tv_desc.setText("员工任务完成统计");
    }
    /**
     * Percentages rounded to two decimals. Both showData and the list-row click write them before
     * the matching slice maps are built.
     */
    private float precent_ok,precent_notok,precent_no;
    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Switching granularity does not move any calendar. It only rebuilds the range and label
        // from the chosen calendar's current position, then reloads.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            // today is zeroed the same way as dayCalendar, so the difference below measures whole
            // days.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY,0);
            today.set(Calendar.MINUTE,0);
            today.set(Calendar.SECOND,0);
            today.set(Calendar.MILLISECOND,0);
            switch (i) {
                case R.id.rbn_day:
                    dateType = DAY;
                    long endtime = dayCalendar.getTimeInMillis();
                    long startTime = today.getTimeInMillis();
                    long day = (endtime - startTime);
                    // Example: dayCalendar one day before today gives -86,400,000 / 86,400,000 =
                    // -1, which picks the 昨日 label. A gap of 0 picks 今日, 1 picks 明日, and any other
                    // gap shows only the date.
                    int da = new Long(day / MILLIS_IN_DAY).intValue();
                    if (da == -1) {
                        dateString = "昨日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (da == 1) {
                        dateString = "明日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (da == 0) {
                        dateString = "今日(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime()) ;
                    endDate =  mat.format(dayCalendar.getTime()) ;
                    break;
                case R.id.rbn_week:
                    dateType = WEEK;
                    // getWeek returns the Monday and the Sunday of the week containing
                    // weekCalendar, in that order.
                    List<Date> weekHeadTail = getWeek(weekCalendar.getTime());
                    startDate = mat.format(weekHeadTail.get(0));
                    endDate = mat.format(weekHeadTail.get(1));
                    monday =format.format(weekHeadTail.get(0));
                    sunday=format.format(weekHeadTail.get(1));
                    dateString = monday + " - " + sunday;
                    break;
                case R.id.rbn_mouth:
                    dateType = MONTH;
                    dateString = monthFormat.format(monthCalendar.getTime());
                    // getMonthDays parses the dateString assigned just above, so these two lines
                    // must stay in this order.
                    getMonthDays();
                    break;
                case R.id.rbn_year:
                    dateType = YEAR;
                    // A year range is built as text, from yyyy-01-01 to yyyy-12-31.
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";
                    dateString = yearFormat.format(yearCalendar.getTime());
                    break;
            }
            // The range has already been updated, so the load requested here covers the newly
            // chosen period.
            prensenter.showData();
            tv_date.setText(dateString);
        });
        // The popup shows the picker for the granularity selected at the time of the tap.
        tv_date.setOnClickListener(view -> showDateWindow(dateType));

        // Previous-period arrow. It moves the current granularity's calendar back one unit, then
        // rebuilds the range and label the same way the radio handler does.
        ivlist.get(0).setOnClickListener(view -> {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY,0);
            today.set(Calendar.MINUTE,0);
            today.set(Calendar.SECOND,0);
            today.set(Calendar.MILLISECOND,0);
            switch (dateType) {
                case DAY:
                    dayCalendar.add(Calendar.DAY_OF_MONTH, -1);
                    long endtime = dayCalendar.getTimeInMillis();
                    long startTime = today.getTimeInMillis();
                    long day = (endtime - startTime);
                    int da = new Long(day / MILLIS_IN_DAY).intValue();
                    if (da == -1) {
                        dateString = "昨日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (da == 1) {
                        dateString = "明日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (da == 0) {
                        dateString = "今日(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }

                    startDate =  mat.format(dayCalendar.getTime());
                    endDate  =  mat.format(dayCalendar.getTime());
                    break;
                case WEEK:
                    // Going back one WEEK_OF_YEAR moves seven days. getWeek then snaps the range
                    // to that week's Monday and Sunday.
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);

                    List<Date> weekHeadTail = getWeek(weekCalendar.getTime());

                    monday = format.format(weekHeadTail.get(0));
                    sunday=format.format(weekHeadTail.get(1));

                    startDate = mat.format(weekHeadTail.get(0));
                    endDate =  mat.format(weekHeadTail.get(1));

                    dateString = monday + " - " + sunday;
                    break;
                case MONTH:
                    // Calendar.add keeps the day within the new month's length. Only the year and
                    // month matter here, because getMonthDays rebuilds the range from the label.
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
            prensenter.showData();
            tv_date.setText(dateString);
        });

        // Next-period arrow: the same steps as the previous arrow, moving one unit forward.
        ivlist.get(1).setOnClickListener(view -> {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY,0);
            today.set(Calendar.MINUTE,0);
            today.set(Calendar.SECOND,0);
            today.set(Calendar.MILLISECOND,0);
            switch (dateType) {
                case DAY:
                    dayCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    long endtime = dayCalendar.getTimeInMillis();
                    long startTime = today.getTimeInMillis();
                    long day = (endtime - startTime);
                    int da = new Long(day / MILLIS_IN_DAY).intValue();
                    if (da == -1) {
                        dateString = "昨日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (da == 1) {
                        dateString = "明日(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (da == 0) {
                        dateString = "今日(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate =  mat.format(dayCalendar.getTime());
                    endDate =   mat.format(dayCalendar.getTime()) ;
                    break;
                case WEEK:
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, 1);
                    List<Date> weekHeadTail = getWeek(weekCalendar.getTime());

                    monday =format.format(weekHeadTail.get(0));
                    sunday=format.format(weekHeadTail.get(1));
                    startDate = mat.format(weekHeadTail.get(0));
                    endDate =   mat.format(weekHeadTail.get(1));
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
            prensenter.showData();
            tv_date.setText(dateString);
        });
        // Row 0 is the total row and restores the general description. Any other row names its
        // user. All rows then recompute the three slices from that row's counts.
        lv_statistics.setOnItemClickListener((adapterView, view, i, l) -> {

            if(i==0) {
                tv_desc.setText("员工任务完成统计");
            }else{
                tv_desc.setText(mData.get(i).getUserName()+"任务完成统计");
            }
             data = new ArrayList<>();

            // Example of the rounding: finishCount 1 of count 3 gives 0.3333 × 10000 = 3333.3,
            // rounded to 3333, divided by 100f to 33.33. If both the part and count are 0, 0f/0f
            // is NaN and Math.round returns 0, so the row shows 0.0%.
            count = mData.get(i);
           precent_ok =  Math.round(((float) count.getFinishCount() / (float) count.getCount()) * 100 *100) / 100f ;
           precent_notok =  Math.round(((float) count.getUnfinishCount() / (float) count.getCount()) * 100*100)/100f;
           precent_no =  Math.round(((float) count.getUnexecuteCount() / (float) count.getCount()) * 100*100)/100f;

            data = new ArrayList<>();
            tvlist.get(0).setText(""+precent_ok+"%");
            tvlist.get(1).setText(""+precent_notok+"%");
            tvlist.get(2).setText(""+precent_no+"%");

            // The order of the three maps must match the colour order in setPieData. The row's
            // user and company go into each map so a slice tap can open that user's details.
            Map<String, Object> ping = new HashMap<String, Object>();
            ping.put("name", "已完成");
            ping.put("companyCode", count.getCompanyCode());
            ping.put("precent",precent_ok );
            ping.put("username", count.getUserName());
            ping.put("startDate", startDate);
            ping.put("endDate",  endDate);

            Map<String, Object> lou = new HashMap<String, Object>();
            lou.put("name", "未执行");
            lou.put("companyCode", count.getCompanyCode());
            lou.put("precent",precent_no );
            lou.put("username",count.getUserName());
            lou.put("startDate", startDate);
            lou.put("endDate",  endDate);

            Map<String, Object> walk = new HashMap<String, Object>();
            walk.put("name", "未完成");
            walk.put("companyCode",  count.getCompanyCode());
            walk.put("precent",precent_notok );
            walk.put("username", count.getUserName());
            walk.put("startDate", startDate);
            walk.put("endDate",  endDate);

            data.add(ping);
            data.add(lou);
            data.add(walk);
            setPieData();
        });

        /**
         * 饼状图的点击事件
         */
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's data is the slice index i set in setPieData. toString plus parseInt
                // turns it back into an index into data.
                Map<String, Object> map = data.get(Integer.parseInt(e.getData().toString()));
                String username = map.get("username").toString();
                // The overall slices built in showData carry an empty username, so tapping them
                // opens nothing. Slices built from a list row, including the "全部" row, carry a
                // name and navigate.
                if (username != null && !"".equals(username)) {
                    // Passes the slice's status label, user and company, with the range currently
                    // on screen.
                    startActivity(new Intent(InspectRecordActivity.this, UserInspectRecordActivity.class).putExtra("status", map.get("name").toString()).putExtra("username", map.get("username").toString()).putExtra("companyCode",map.get("companyCode").toString() ).putExtra("startDate", startDate).putExtra("endDate", endDate));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
            @Override
            public void onNothingSelected() {
            }
        });
    }
    /**
     * 显示选择日期的窗口
     *
     * @param dateType 输入 DAY ,WEEK ,MONTH,YEAR
     */
    private void showDateWindow(int dateType) {
        // Labels for the month grid. Index 0 to 11 matches both the grid position and
        // Calendar.MONTH.
        String[] mons = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_date, null);
        MaterialCalendarView calendarDay = (MaterialCalendarView) view.findViewById(R.id.calendar_day);
        MaterialCalendarView calendarWeek = (MaterialCalendarView) view.findViewById(R.id.calendar_week);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);

        Calendar calendar0 = Calendar.getInstance();
        calendarDay.setSelectedDate(calendar0.getTime());
        calendarWeek.setSelectedDate(calendar0.getTime());

        Calendar calendar = Calendar.getInstance();
        // The pickers accept dates from the start of 1970 through the end of this year. Months are
        // zero-based here, hence the 1-1 and 12-1.
        calendar.set(1970, 1-1, 1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(calendar2.get(Calendar.YEAR), 12-1, 31);

        calendarDay.state().edit().setMinimumDate(calendar.getTime()).setMaximumDate(calendar2.getTime()).commit();
        calendarWeek.state().edit().setMinimumDate(calendar.getTime()).setMaximumDate(calendar2.getTime()).commit();

        // Replaces the today selection made above with the remembered day and week, so the pickers
        // open at the period on screen.
        Date d = dayCalendar.getTime();
        Date week =  weekCalendar.getTime();
        calendarDay.setSelectedDate(d);
        calendarDay.setCurrentDate(d);
        calendarWeek.setSelectedDate(week);
        calendarWeek.setCurrentDate(week);
        GridView gv_month = (GridView) view.findViewById(R.id.gv_month);
        switch (dateType) {
            case DAY:
                calendarDay.setVisibility(View.VISIBLE);
                calendarWeek.setVisibility(View.GONE);
                gv_month.setVisibility(View.GONE);
                break;
            case WEEK:
                calendarDay.setVisibility(View.GONE);
                calendarWeek.setVisibility(View.VISIBLE);
                gv_month.setVisibility(View.GONE);
                break;
            case MONTH:
                calendarDay.setVisibility(View.GONE);
                calendarWeek.setVisibility(View.GONE);
                gv_month.setVisibility(View.VISIBLE);
                MonthGridAdapter adapter = new MonthGridAdapter(this, mons);
                gv_month.setAdapter(adapter);
                break;
        }
        // A full-screen, focusable popup. The ll_bg background fills the area around the pickers.
        PopupWindow popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                true);
        // Tapping the background closes the popup without changing the range.
        ll_bg.setOnClickListener(view1 -> popupWindow.dismiss());
        calendarDay.setOnDateChangedListener((widget, date, selected) -> {
            // The picked day becomes the new dayCalendar, so later arrow taps continue from it.
            // The label here is the bare date, without the 昨日/今日/明日 prefix the arrows add.
            dayCalendar = date.getCalendar();
            startDate =  mat.format(date.getDate());
            endDate =  mat.format(date.getDate());
            dateString = format.format(date.getDate());
            tv_date.setText(dateString);
            prensenter.showData();
            popupWindow.dismiss();
        });



        calendarWeek.setOnDateChangedListener((widget, date, selected) -> {
            // Any day can be picked. getWeek snaps the range to the Monday through Sunday that
            // contains it.
            weekCalendar = date.getCalendar();

            List<Date> weekHeadTail = getWeek( date.getDate());
            startDate = mat.format(weekHeadTail.get(0));
            endDate = mat.format(weekHeadTail.get(1));

            monday = format.format(weekHeadTail.get(0));
            sunday=format.format(weekHeadTail.get(1));
            dateString = monday + " - " +sunday;
            tv_date.setText(dateString);
            prensenter.showData();
            popupWindow.dismiss();
        });

        gv_month.setOnItemClickListener((adapterView, view12, i, l) -> {
            // The year comes from monthCalendar, which moves to the picked month so the arrows
            // continue from it, and the month is the grid label at the tapped position.
            monthCalendar.set(monthCalendar.get(Calendar.YEAR), i, 1);
            // Builds a label such as yyyy年 plus "3月", which getMonthDays parses back with
            // monthFormat, since a one-digit month still parses. Setting day 1 just above also
            // stops a 31st from rolling into the next month when the picked month is shorter.
            dateString = yearFormat.format(monthCalendar.getTime()) + mons[i];
            getMonthDays();
            tv_date.setText(dateString);
            prensenter.showData();
            popupWindow.dismiss();
        });
        // 弹窗可触摸
        popupWindow.setTouchable(true);
        // 增加此句点击返回键才会消失
        popupWindow.setFocusable(true);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // Anchors the popup below the date bar rl_date.
        popupWindow.showAsDropDown(rl_date);
    }

    /**
     * 通过月返回月的第一天和最后一天
     */
    private void getMonthDays() {
        // Derives the range from dateString, not from monthCalendar. dateString must be in
        // yyyy年MM月 form. Example: for a February in a leap year, getActualMaximum gives 29, so
        // endDate ends in -02-29. If parsing fails, startDate and endDate keep their previous
        // values.
        try {
            Date month = monthFormat.parse(dateString);
            String aDate = mat.format(month);
            // Splitting the yyyy-MM-dd form yields the year and a two-digit month, so startDate
            // becomes yyyy-MM-01.
            String[] dd = aDate.split("-");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(month);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); //该月的天数
            startDate = dd[0] + "-" + dd[1] + "-01";
            endDate= dd[0] + "-" + dd[1] + "-" + days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 年月gridview
     */
    private class MonthGridAdapter extends BaseAdapter {
        /**
         * Holds the twelve month labels. A grid position is the zero-based month index used by the
         * grid's click handler.
         */
        private Context context;
        private String[] months;

        @Override
        public int getCount() {
            return months.length;
        }

        MonthGridAdapter(Context context, String[] months) {
            this.context = context;
            this.months = months;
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
            // The ViewHolder stored in the tag lets recycled cells skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(InspectRecordActivity.this).inflate(R.layout.item_month, null);
                holder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String month = months[position];
            holder.tv_month.setText(month);
            return convertView;
        }

        /**
         * View 容器
         */
        class ViewHolder {
            TextView tv_month;
        }
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        // A new map is built on each call with the current startDate and endDate, so later changes
        // to the fields do not alter a map already handed out.
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        return params;
    }

    @Override
    public void showData(List<CFS_task_count> attendance) {
        // A fresh list replaces the old one, and a fresh adapter is set below. The old adapter is
        // not notified.
        mData = new ArrayList<>();
        int count = 0;
        int finish = 0;
        int unfinish = 0;
        int unex= 0;
        // Sums every user's counts into the totals shown in the "全部" row at index 0.
        for (CFS_task_count c : attendance) {
            count += c.getCount();
            finish += c.getFinishCount();
            unfinish += c.getUnfinishCount();
            unex += c.getUnexecuteCount();
        }
        CFS_task_count cs = new CFS_task_count();
        cs.setUserName("全部");
        cs.setCount(count);
        cs.setFinishCount(finish);
        cs.setUnfinishCount(unfinish);
        cs.setUnexecuteCount(unex);
        mData.add(cs);
        mData.addAll(attendance);
        // StatisticsAdapter reads mData at call time, so it sees the list just built.
        lv_statistics.setAdapter(new StatisticsAdapter());

        // Uses the same two-decimal rounding as the row click. An empty result makes every count
        // 0, and each share shows as 0.0%.
        precent_ok =  Math.round(((float) finish / (float) count) * 100 *100) / 100f ;
       precent_notok = Math.round(((float) unfinish / (float) count) * 100*100)/100f;
       precent_no =  Math.round(((float) unex / (float) count) * 100*100)/100f;

        data = new ArrayList<>();
        tvlist.get(0).setText(""+precent_ok+"%");
        tvlist.get(1).setText(""+precent_notok+"%");
        tvlist.get(2).setText(""+precent_no+"%");

        Map<String, Object> ping = new HashMap<String, Object>();
        ping.put("name", "已完成");
        // An empty username and companyCode mark the overall slices. onValueSelected skips
        // navigation for them.
        ping.put("companyCode", "");
        ping.put("precent",precent_ok );
        ping.put("username", "");
        ping.put("startDate", startDate);
        ping.put("endDate",  endDate);

        Map<String, Object> lou = new HashMap<String, Object>();
        lou.put("name", "未执行");
        lou.put("companyCode", "");
        lou.put("precent",precent_no );
        lou.put("username","");
        lou.put("startDate", startDate);
        lou.put("endDate",  endDate);

        Map<String, Object> walk = new HashMap<String, Object>();
        walk.put("name", "未完成");
        walk.put("companyCode", "");
        walk.put("precent",precent_notok );
        walk.put("username", "");
        walk.put("startDate", startDate);
        walk.put("endDate",  endDate);

        data.add(ping);
        data.add(lou);
        data.add(walk);

        setPieData();
    }

    /**
     * 初始化饼状图
     */
    private void initPieChart() {
        pieChart.setUsePercentValues(true);
        //整体偏移量
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f);
        //不显示每个饼状图的字体
        pieChart.setDrawSliceText(false);

        pieChart.setHoleRadius(40f);
        pieChart.setDrawCenterText(false);
        pieChart.setNoDataText("无数据");
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * 设置饼状图的数据源
     */
    private void setPieData() {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The slice size is the share percentage. The loop index i is stored as the entry's
            // data, so a tap can find its map in data.
            PieEntry pieEntry = new PieEntry(Float.parseFloat(data.get(i).get("precent").toString()), i);
            yValues.add(pieEntry);
            xValues.add(data.get(i).get("name").toString());
        }
        //设置数据
        PieDataSet dataSet = new PieDataSet(yValues, "");
        //每个饼状图间隙
        dataSet.setSliceSpace(2f);
        //点击是偏移量
        dataSet.setSelectionShift(5f);

        // The colours are index-aligned with data: green for finished, blue1 for not executed,
        // yellow for unfinished.
        ArrayList<Integer> colors = new ArrayList<>();
        //饼状图颜色
        colors.add(getResources().getColor(R.color.hd_green));
        colors.add(getResources().getColor(R.color.blue1));
        colors.add(getResources().getColor(R.color.hd_yellow));

        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        pieData.setValueFormatter(new MyPercentFormatter());//显示成百分比
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(getResources().getColor(R.color.black));
        pieChart.setData(pieData);
        // undo all highlights
        pieChart.highlightValues(null);
        // Redraws with the new data, then animates the slices in over 500 ms.
        pieChart.invalidate();
        pieChart.animateY(500, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    private class StatisticsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // mData is read on each call, so the adapter always reflects the list currently held
            // by the activity.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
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
                convertView = LayoutInflater.from(InspectRecordActivity.this).inflate(R.layout.item_countlist, null);
                holder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
                holder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
                holder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
                holder.tv_4 = (TextView) convertView.findViewById(R.id.tv_4);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row shows the user name and the finished, unfinished and not-executed counts.
            CFS_task_count cs = mData.get(position);
            holder.tv_1.setText(cs.getUserName());
            holder.tv_2.setText(cs.getFinishCount() + "");
            holder.tv_3.setText(cs.getUnfinishCount() + "");
            holder.tv_4.setText(cs.getUnexecuteCount() + "");

            return convertView;
        }

        /**
         * View 容器
         */
        class ViewHolder {
            TextView tv_1, tv_2, tv_3,tv_4;
        }
    }

    /**
     * 取得日期所在周的周一和周日
     *
     * @param date1 指定的日期
     * @return 周一和周日的日期
     */
    public static List<Date> getWeek(Date date1) {
        // Example: a Wednesday gives the Monday two days earlier and the Sunday four days later. A
        // Sunday is first moved to Saturday, giving the Monday six days earlier and that same
        // Sunday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);

        //判断是否周日
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        // Stepping a Sunday back one day keeps it in the week that ends on it, not the
        // Sunday-first week that starts on it.
        if(day_of_week==1){
            //是周日,向前推一天
            calendar.add(Calendar.DATE,-1);
        }

        List<Date> list = new ArrayList<>();

        // 周一：一周的第一天再加一天
        Calendar cd = Calendar.getInstance();
        // Fixing Sunday as the first day, whatever the locale, makes setting DAY_OF_WEEK land
        // inside the Sunday-to-Saturday week containing the date.
        cd.setFirstDayOfWeek(Calendar.SUNDAY);
        cd.setTime(calendar.getTime());
        cd.set(Calendar.DAY_OF_WEEK, cd.getFirstDayOfWeek());
        cd.add(Calendar.DATE, 1);

        // 周日：一周的最后一天再加一天
        Calendar cd2 = Calendar.getInstance();
        cd2.setFirstDayOfWeek(Calendar.SUNDAY);
        cd2.setTime(calendar.getTime());
        // SUNDAY + 6 is Saturday. Adding one day then gives the Sunday that closes the
        // Monday-based week.
        cd2.set(Calendar.DAY_OF_WEEK, cd.getFirstDayOfWeek() + 6);
        cd2.add(Calendar.DATE,1);

        //本周一的 开始时间
        Date began = cd.getTime();

        //本周日的 结束时间
        Date sunday = cd2.getTime();

        // The time of day is carried over from the input. Callers only format these dates, so it
        // does not affect the range.
        list.add(began);
        list.add(sunday);

        return list;
    }
}
