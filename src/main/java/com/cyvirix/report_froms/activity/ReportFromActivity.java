/*
 * Drives a report screen that asks GetFromPresenter for rows covering a date range and a level,
 * then shows them as a fixed name column beside a scrolling value table, with summary totals
 * above. The period tabs, the previous/next arrows and a date popup each move one of four calendar
 * cursors, turn it into startDate and endDate, and call presenter.showData, which reads those
 * fields back through getParams_2 and answers through the IGetFromView callbacks. The key present
 * in the result ("zongdui", "zhidui", or otherwise "unit") picks the layout and the adapters.
 * Tapping a row drills one level down by changing companyTypeLevel plus location or userid, and
 * the back title climbs up again.
 */
package com.cyvirix.report_froms.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.report_froms.adapter.FromTitleAdapter;
import com.cyvirix.report_froms.adapter.UnitFromAdapter;
import com.cyvirix.report_froms.adapter.UnitFromTitleAdapter;
import com.cyvirix.report_froms.adapter.ZhiDuiFromAdapter;
import com.cyvirix.report_froms.adapter.ZongDuiFromAdapter;
import com.cyvirix.report_froms.entity.UnitFrom;
import com.cyvirix.report_froms.entity.ZhiDuiFrom;
import com.cyvirix.report_froms.entity.ZongDuiFrom;
import com.cyvirix.report_froms.presenter.GetFromPresenter;
import com.cyvirix.report_froms.view.IGetFromView;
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
 * Implements IGetFromView so the presenter can read query parameters through getParams_2 and push
 * results, progress and errors back into this screen.
 */
public class ReportFromActivity extends MyBaseActivity implements IGetFromView {

    LinearLayout ll_back;
    RadioGroup rg;
    TextView tv_date;
    RelativeLayout rl_date;
    ListView lv_zhidui_title;
    ListView lv_zhidui_value;

    /**
     * titles index 0 is the screen heading and index 1 doubles as the back control; ivlist holds
     * the previous (0) and next (1) arrows; rbns holds the four period radio buttons, index 0
     * being the day tab.
     */
    List<TextView> titles;
    List<ImageView> ivlist;
    List<RadioButton> rbns;


    private dialogUtil2 dialog;

    /**
     * When non-null, userid makes getParams_2 send a per-unit query instead of a location query;
     * it is set by tapping a row of a "zhidui" result and cleared by the back title.
     */
    private String userid;
    private String companyCode;
    /**
     * companyTypeLevel is the level currently viewed, which can differ from the logged-in level
     * after drilling down; startDate and endDate are the query range, plain yyyy-MM-dd while being
     * built and full timestamps once baseOnClick appends times.
     */
    private String companyTypeLevel;
    private String startDate;
    private String endDate;
    /**
     * Area filter sent when no userid applies; the back title sets it to an empty string when
     * returning to "总队".
     */
    private String location;

    /**
     * Keeps the location the screen opened with, so the back title can decide whether to stay
     * visible after returning from the unit level.
     */
    private String first_location;

    private GetFromPresenter presenter;

    private Cfs119Class app = Cfs119Class.getInstance();

    /**
     * Period codes held in dateType; they select the branch in the arrow handlers, showDateWindow
     * and baseOnClick.
     */
    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MONTH = 2;
    public static final int YEAR = 3;
    /**
     * The list views whose scroll positions MyScrollListener keeps in step.
     */
    List<ListView> viewList = new ArrayList<>();

    /**
     * Set to yesterday in initNew and used as the date for the day tab.
     */
    Calendar calendar = Calendar.getInstance();

    private FromTitleAdapter tAdapter;

    private ZhiDuiFromAdapter zAdapter;
    private ZongDuiFromAdapter zAdapter1;

    /**
     * Report kind label, set by baseOnClick and read by showData to choose how the heading date is
     * formatted.
     */
    private String from_type = "日报";

    /**
     * format, monthFormat and yearFormat build the labels for tv_date and the heading; mat is the
     * yyyy-MM-dd form used for query dates; yFormat gives the bare year.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
    private SimpleDateFormat yFormat = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * One cursor per period, so each tab keeps its own position while the user switches tabs;
     * initNew zeroes their time of day.
     */
    private Calendar dayCalendar = Calendar.getInstance();
    private Calendar weekCalendar = Calendar.getInstance();
    private Calendar monthCalendar = Calendar.getInstance();
    private Calendar yearCalendar = Calendar.getInstance();

    TextView tv_from_title;

    private int dateType;
    /**
     * Label shown in tv_date; while a month is selected it also feeds getMonthDays, which parses
     * it back into a date.
     */
    private String dateString = "";
    /**
     * Labels for the first and last day of the selected week, joined into dateString.
     */
    private String monday;
    private String sunday;

    LinearLayout ll_title_unit;
    LinearLayout ll_from_title;
    LinearLayout ll_title_zongdui;
    LinearLayout ll_title_zhidui;

    TextView tv_xh_title;
    TextView tv_name_title;

    TextView tv_desc1;
    TextView tv_desc2;
    TextView tv_desc3;
    TextView tv_desc4;
    TextView tv_desc5;

    /**
     * Running totals rebuilt on each showData call; being fields, they are reset there first,
     * otherwise a reload would add onto the previous figures.
     */
    private int monitor_num = 0;
    private int node_num = 0;
    private int message_num = 0;
    private int unit_num = 0;
    private int fire_all = 0;
    private int fire = 0;
    private int fire_tmp = 0;
    private int wb = 0;
    private int fault = 0;
    private int on_off = 0;
    private int ybm = 0;
    private int wbm = 0;
    private int sjh = 0;
    private int sjdw = 0;
    private int unit = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_from;
    }

    @Override
    protected void initNew() {
        // Created first because initData and every listener call presenter.showData.
        presenter = new GetFromPresenter(this);
        // calendar becomes yesterday, at the current time of day.
        calendar.setTime(new Date(System.currentTimeMillis()));
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // For "私营企业" the first range runs from the first of yesterday's month to the end of
        // yesterday; other levels cover yesterday alone. Both strings already carry times, so they
        // are not passed through baseOnClick.
        if (app.getCi_companyTypeLevel().equals("私营企业")) {
            startDate = new SimpleDateFormat("yyyy-MM-01 00:00:00").format(calendar.getTime());
            endDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime());
        } else {
            startDate = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime());
            endDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime());
        }

        companyCode = app.getCi_companyCode();

        // The intent extras "level" and "location" override the logged-in values, letting a caller
        // open the report at a chosen level and area.
        companyTypeLevel = getIntent().getStringExtra("level");
        if (companyTypeLevel == null) {
            companyTypeLevel = app.getCi_companyTypeLevel();
        }
        location = getIntent().getStringExtra("location");
        first_location = getIntent().getStringExtra("location");
        if (location == null) {
            location = app.getLocation();
            first_location = app.getLocation();
        }

        //默认显示日报
        dateType = DAY;
        // The day label is yesterday; initView replaces it for levels other than "支队" and "大队".
        dateString = format.format(calendar.getTime());
        // Zeroed times let the arrow handlers divide the gap to today's midnight into whole days;
        // dayCalendar then steps back one day to start on yesterday, matching calendar.
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayCalendar.set(Calendar.MINUTE, 0);
        dayCalendar.set(Calendar.SECOND, 0);
        dayCalendar.set(Calendar.MILLISECOND, 0);
        dayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        // weekCalendar, monthCalendar and yearCalendar stay on today, only losing their time of
        // day.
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
        // Loads the default range prepared in initNew.
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Picks the summary header layout from the logged-in level, which does not change while
        // drilling down.
        if (app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("大队")) {
            ll_title_zhidui.setVisibility(View.VISIBLE);
            ll_title_zongdui.setVisibility(View.GONE);
        } else {
            ll_title_zhidui.setVisibility(View.GONE);
            ll_title_zongdui.setVisibility(View.VISIBLE);
            // Matches the month-to-date range initNew built for "私营企业".
            if (app.getCi_companyTypeLevel().equals("私营企业")) {
                dateString = new SimpleDateFormat("yyyy年M月").format(calendar.getTime());
            } else {
                dateString = new SimpleDateFormat("yyyy年M月d日").format(calendar.getTime());
            }
        }

        // The "私营企业" level gets only two tabs: the second and third buttons are hidden and the
        // first and fourth relabeled.
        if (app.getCi_companyTypeLevel().equals("私营企业")) {
            rbns.get(1).setVisibility(View.GONE);
            rbns.get(2).setVisibility(View.GONE);
            rbns.get(0).setText("日报");
            rbns.get(3).setText("月报");

        } else {
            rbns.get(1).setVisibility(View.VISIBLE);
        }

        //默认日报
        rbns.get(0).setChecked(true);
        titles.get(0).setText("运行报表");
        // Switching tabs rebuilds the range from that tab's source date; baseOnClick then appends
        // times, sets from_type and reloads.
        rg.setOnCheckedChangeListener((group, checkedId) -> {

            Calendar clear = Calendar.getInstance();
            clear.set(Calendar.HOUR_OF_DAY, 0);
            clear.set(Calendar.MINUTE, 0);
            clear.set(Calendar.SECOND, 0);
            clear.set(Calendar.MILLISECOND, 0);

            switch (checkedId) {
                case R.id.rbn_day:
                    // Enterprises show a month label on the day tab and query month-to-date, as on
                    // the initial load.
                    if (app.getCi_companyTypeLevel().equals("私营企业")) {
                        dateType = DAY;
                        dateString = new SimpleDateFormat("yyyy年M月").format(calendar.getTime());
                    } else {
                        dateType = DAY;
                        dateString = format.format(calendar.getTime());
                    }
                    // The day tab builds from calendar (yesterday) rather than dayCalendar; for
                    // "私营企业" the yyyy-MM-01 pattern yields the first of that month.
                    startDate = new SimpleDateFormat(app.getCi_companyTypeLevel().equals("私营企业") ? "yyyy-MM-01" : "yyyy-MM-dd").format(calendar.getTime());
                    endDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                    break;

                case R.id.rbn_week:
                    dateType = WEEK;
                    // getWeek returns that week's Monday and Sunday; the query range and the label
                    // both come from them.
                    List<Date> week = getWeek(weekCalendar.getTime());
                    startDate = mat.format(week.get(0));
                    endDate = mat.format(week.get(1));

                    monday = format.format(week.get(0));
                    sunday = format.format(week.get(1));

                    dateString = monday + " - " + sunday;
                    break;

                case R.id.rbn_mouth:
                    dateType = MONTH;
                    // dateString must be set before getMonthDays, which parses it to find the
                    // month's first and last day.
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    break;

                case R.id.rbn_year:
                    dateType = YEAR;
                    // Whole calendar year of the year cursor, for example yyyy-01-01 to
                    // yyyy-12-31.
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";//开始时间
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";//结束时间
                    dateString = yearFormat.format(yearCalendar.getTime());
                    break;
                default:
                    break;
            }

            // The switch branches leave date-only strings, which baseOnClick turns into full-day
            // timestamps.
            baseOnClick(startDate, endDate, dateType);
            tv_date.setText(dateString);

        });

        // The popup opens for whichever period is active; the year period has no picker.
        tv_date.setOnClickListener(v -> showDateWindow(dateType));

        //前一个
        ivlist.get(0).setOnClickListener(v -> {

            // Today's midnight, the reference for how far the day cursor sits from today.
            Calendar clear1 = Calendar.getInstance();
            clear1.set(Calendar.HOUR_OF_DAY, 0);
            clear1.set(Calendar.MINUTE, 0);
            clear1.set(Calendar.SECOND, 0);
            clear1.set(Calendar.MILLISECOND, 0);

            switch (dateType) {
                case DAY:
                    // At this level the day tab moves a month at a time: the label is taken from
                    // dayCalendar's month and getMonthDays turns it into a first-to-last-day
                    // range.
                    if (app.getCi_companyTypeLevel().equals("私营企业")) {
                        dayCalendar.add(Calendar.MONTH, -1);
                        monthCalendar.add(Calendar.MONTH, +1);
                        dateString = new SimpleDateFormat("yyyy年M月").format(dayCalendar.getTime());
                        getMonthDays();
                        baseOnClick(startDate, endDate, dateType);
                        tv_date.setText(dateString);
                    } else {
                        dayCalendar.add(Calendar.DATE, -1);
                        // Integer division truncates to whole days; with both times at midnight, a
                        // cursor two days before today gives -2, which passes the check below.
                        long timeInMillisDay = dayCalendar.getTimeInMillis() - clear1.getTimeInMillis();
                        Long dDay = new Long(timeInMillisDay / (1000 * 60 * 60 * 24));
                        int day = dDay.intValue();
                        if (day <= 1) {
                            dateString = format.format(dayCalendar.getTime());
                            startDate = mat.format(dayCalendar.getTime());
                            endDate = mat.format(dayCalendar.getTime());
                            baseOnClick(startDate, endDate, dateType);
                            tv_date.setText(dateString);
                        }
                    }
                    break;

                case WEEK:
                    // Any day inside the week works as the cursor, since getWeek normalises it to
                    // Monday and Sunday.
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, -1);

                    List<Date> weekDay = getWeek(weekCalendar.getTime());
                    monday = format.format(weekDay.get(0));
                    sunday = format.format(weekDay.get(1));

                    startDate = mat.format(weekDay.get(0));
                    endDate = mat.format(weekDay.get(1));

                    dateString = monday + " - " + sunday;
                    baseOnClick(startDate, endDate, dateType);
                    tv_date.setText(dateString);
                    break;

                case MONTH:
                    // The label is formatted before getMonthDays because that method reads the
                    // month from dateString.
                    monthCalendar.add(Calendar.MONTH, -1);
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    baseOnClick(startDate, endDate, dateType);
                    tv_date.setText(dateString);
                    break;

                case YEAR:
                    yearCalendar.add(Calendar.YEAR, -1);
                    // If the step would place the year after the current year it is undone and
                    // nothing reloads; otherwise the whole year is queried.
                    int yearR = Integer.parseInt(yFormat.format(yearCalendar.getTime()));
                    if (Integer.parseInt(yFormat.format(System.currentTimeMillis())) < yearR) {
                        yearCalendar.add(Calendar.YEAR, +1);
                    } else {
                        dateString = yearFormat.format(yearCalendar.getTime());
                        startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";//开始时间
                        endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";//结束时间
                        baseOnClick(startDate, endDate, dateType);
                        tv_date.setText(dateString);
                    }
                    break;
            }
        });

        //下一个
        ivlist.get(1).setOnClickListener(v -> {
            // Today's midnight, the reference for capping how far forward the day cursor may go.
            Calendar clear2 = Calendar.getInstance();
            clear2.set(Calendar.HOUR_OF_DAY, 0);
            clear2.set(Calendar.MINUTE, 0);
            clear2.set(Calendar.SECOND, 0);
            clear2.set(Calendar.MILLISECOND, 0);

            switch (dateType) {
                case DAY:
                    if (app.getCi_companyTypeLevel().equals("私营企业")) {
                        dayCalendar.add(Calendar.MONTH, +1);
                        dateString = new SimpleDateFormat("yyyy年M月").format(dayCalendar.getTime());
                        getMonthDays();
                        baseOnClick(startDate, endDate, dateType);
                        tv_date.setText(dateString);
                    } else {
                        // The step is kept while the cursor is at most one whole day past today's
                        // midnight: from today a step gives 1 and is kept, the following step
                        // gives 2 and is rolled back by the else branch.
                        dayCalendar.add(Calendar.DATE, +1);
                        long timeInMillisDay = dayCalendar.getTimeInMillis() - clear2.getTimeInMillis();
                        Long dDay = new Long(timeInMillisDay / (1000 * 60 * 60 * 24));
                        int day = dDay.intValue();

                        if (day <= 1) {
                            dateString = format.format(dayCalendar.getTime());
                            startDate = mat.format(dayCalendar.getTime());
                            endDate = mat.format(dayCalendar.getTime());
                            baseOnClick(startDate, endDate, dateType);
                            tv_date.setText(dateString);
                        } else {
                            dayCalendar.add(Calendar.DATE, -1);
                        }
                    }
                    break;
                case WEEK:
                    // Moves one week forward; the range and label are rebuilt from the new week's
                    // Monday and Sunday.
                    weekCalendar.add(Calendar.WEEK_OF_YEAR, +1);
                    List<Date> weekDay = getWeek(weekCalendar.getTime());
                    monday = format.format(weekDay.get(0));
                    sunday = format.format(weekDay.get(1));

                    startDate = mat.format(weekDay.get(0));
                    endDate = mat.format(weekDay.get(1));

                    dateString = monday + " - " + sunday;
                    baseOnClick(startDate, endDate, dateType);
                    tv_date.setText(dateString);
                    break;
                case MONTH:
                    monthCalendar.add(Calendar.MONTH, +1);
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    baseOnClick(startDate, endDate, dateType);
                    tv_date.setText(dateString);
                    break;
                case YEAR:
                    // Undone when it would pass the current year, so forward steps stop at the
                    // current year.
                    yearCalendar.add(Calendar.YEAR, +1);
                    int yearL = Integer.parseInt(yFormat.format(yearCalendar.getTime()));
                    if (Integer.parseInt(yFormat.format(System.currentTimeMillis())) < yearL) {
                        yearCalendar.add(Calendar.YEAR, -1);
                    } else {
                        dateString = yearFormat.format(yearCalendar.getTime());
                        startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";//开始时间
                        endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";//结束时间
                        baseOnClick(startDate, endDate, dateType);
                        tv_date.setText(dateString);
                    }
                    break;
            }
        });

        //初始化时间
        tv_date.setText(dateString);

        //回退
        titles.get(1).setOnClickListener((v) -> {
            // Back from "支队" clears location and returns to "总队", where all areas are listed.
            if (companyTypeLevel.equals("支队")) {
                location = "";
                companyTypeLevel = "总队";
                presenter.showData();
            } else if (companyTypeLevel.equals("私营企业")) {
                // userid must be cleared because getParams_2 sends userid instead of location
                // while it is non-null; location is kept, so the reload lists the same "支队" again.
                userid = null;
                companyTypeLevel = "支队";

                // The back title stays visible only when the screen was opened on the app's own
                // location.
                if (first_location.equals(app.getLocation())) {
                    titles.get(1).setVisibility(View.VISIBLE);
                } else {

                    titles.get(1).setVisibility(View.GONE);
                }
                presenter.showData();
            }

        });


    }

    /**
     * 展示日期选择列表
     *
     * @param dateType
     */
    private void showDateWindow(int dateType) {
        // Appended to the year of monthCalendar so dateString matches monthFormat and can be
        // parsed by getMonthDays.
        final String[] strings = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        View view = LayoutInflater.from(ReportFromActivity.this).inflate(R.layout.popupwindow_date, null);
        MaterialCalendarView calendarView1 = view.findViewById(R.id.calendar_day);
        MaterialCalendarView calendarView2 = view.findViewById(R.id.calendar_week);
        LinearLayout ll_bg = view.findViewById(R.id.ll_bg);
        // Today is selected first; the cursors below then replace the selection.
        Calendar instance = Calendar.getInstance();
        Date time = instance.getTime();
        calendarView1.setSelectedDate(time);
        calendarView2.setSelectedDate(time);
        //设置最小日期
        Calendar calendar = Calendar.getInstance();
        // Lower bound of both pickers.
        calendar.set(1970, 0, 1);
        Calendar calendar1 = Calendar.getInstance();
        // Upper bound is now, so no future day or week can be picked.
        calendar1.setTime(new Date(System.currentTimeMillis()));
        calendarView1.state().edit()
                .setMinimumDate(calendar.getTime())
                .setMaximumDate(calendar1.getTime())
                .commit();
        calendarView2.state().edit()
                .setMinimumDate(calendar.getTime())
                .setMaximumDate(calendar1.getTime())
                .commit();

        dayCalendar.getTime();
        weekCalendar.getTime();

        // Each picker is preselected and scrolled to its own cursor.
        calendarView1.setSelectedDate(dayCalendar.getTime());
        calendarView1.setCurrentDate(dayCalendar.getTime());
        calendarView2.setSelectedDate(weekCalendar.getTime());
        calendarView2.setCurrentDate(weekCalendar.getTime());

        GridView gv_month = view.findViewById(R.id.gv_month);
        // Only the picker for the active period is shown; YEAR leaves the views as inflated.
        switch (dateType) {
            case DAY:
                calendarView1.setVisibility(View.VISIBLE);
                calendarView2.setVisibility(View.GONE);
                gv_month.setVisibility(View.GONE);
                break;
            case WEEK:
                calendarView1.setVisibility(View.GONE);
                calendarView2.setVisibility(View.VISIBLE);
                gv_month.setVisibility(View.GONE);
                break;
            case MONTH:
                calendarView1.setVisibility(View.GONE);
                calendarView2.setVisibility(View.GONE);
                gv_month.setVisibility(View.VISIBLE);
                gv_month.setAdapter(new MonthGridAdapter(strings));
                break;
            default:
                break;
        }


        // A focusable popup, so it takes input and can be dismissed; ll_bg acts as a backdrop that
        // closes it when tapped.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ll_bg.setOnClickListener(v -> window.dismiss());
        // Picking a day replaces dayCalendar with the picked calendar and sets a date-only range;
        // it calls presenter.showData directly rather than baseOnClick, so from_type keeps its
        // current value.
        calendarView1.setOnDateChangedListener((widget, date, selected) -> {
            Calendar calendar11 = date.getCalendar();
            dayCalendar = calendar11;
            startDate = mat.format(date.getDate());
            endDate = mat.format(date.getDate());
            dateString = format.format(date.getDate());
            tv_date.setText(dateString);
            presenter.showData();
            window.dismiss();
        });

        // Picking any day selects its whole Monday-to-Sunday week through getWeek.
        calendarView2.setOnDateChangedListener((widget, date, selected) -> {
            Calendar calendar12 = date.getCalendar();
            weekCalendar = calendar12;

            List<Date> weekDay = getWeek(date.getDate());

            startDate = mat.format(weekDay.get(0));
            endDate = mat.format(weekDay.get(1));

            monday = format.format(weekDay.get(0));
            sunday = format.format(weekDay.get(1));

            dateString = monday + " - " + sunday;
            tv_date.setText(dateString);
            presenter.showData();
            window.dismiss();
        });

        gv_month.setOnItemClickListener((parent, view1, position, id) -> {
            // The year comes from monthCalendar, so position 4 yields the year followed by "5月",
            // the form getMonthDays expects.
            dateString = yearFormat.format(monthCalendar.getTime()) + strings[position];
            // Setting day 1 before the month keeps a long current day from rolling over, for
            // example day 31 with a 30-day month chosen.
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            monthCalendar.set(Calendar.MONTH, position);
            getMonthDays();
            tv_date.setText(dateString);
            presenter.showData();
            window.dismiss();

        });
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // Shown below rl_date for the three periods that have a picker; for YEAR the window is
        // never shown.
        switch (dateType) {
            case DAY:
                window.showAsDropDown(rl_date);
                break;
            case WEEK:
                window.showAsDropDown(rl_date);
                break;
            case MONTH:
                window.showAsDropDown(rl_date);
                break;
            default:
                break;
        }
    }

    /**
     * 基本操作
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param type      操作类型
     */
    private void baseOnClick(String startDate, String endDate, int type) {
        // Callers pass yyyy-MM-dd strings, so the range covers the whole first and last day;
        // inputs must be date-only or the times would be appended twice.
        this.startDate = startDate + " 00:00:00";
        this.endDate = endDate + " 23:59:59";

        // Maps the period code to the report label used in the heading.
        switch (type) {
            case DAY:
                from_type = "日报";
                break;
            case WEEK:
                from_type = "周报";
                break;
            case MONTH:
                from_type = "月报";
                break;
            case YEAR:
                from_type = "年报";
                break;
            default:
                break;
        }
        // The reload picks up the new fields through getParams_2.
        presenter.showData();
    }

    /**
     * 根据选择的月分得到最大天数
     */
    private void getMonthDays() {
        try {
            // Parses the month label to the first of that month; an April label yields startDate
            // yyyy-04-01 and endDate yyyy-04-30, February in a leap year ends on 29. On a parse
            // failure the previous range is left as it was.
            Date date = monthFormat.parse(dateString);
            // split[0] is the year and split[1] the two-digit month.
            String[] split = mat.format(date).split("-");

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int i = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            startDate = split[0] + "-" + split[1] + "-01";//开始时间
            endDate = split[0] + "-" + split[1] + "-" + i;//结束时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据date，获得所在周的日期
     *
     * @param mdate
     * @return List<Date>
     */
    private List<Date> getWeek(Date mdate) {
        Calendar b = Calendar.getInstance();
        b.setTime(mdate);

        // A Sunday (DAY_OF_WEEK 1) is stepped back a day so it counts as the end of the preceding
        // Monday-based week.
        if (b.get(Calendar.DAY_OF_WEEK) == 1) {
            b.add(Calendar.DAY_OF_MONTH, -1);
        }

        List<Date> week = new ArrayList<>();

        // With Sunday as the first day, setting DAY_OF_WEEK to Sunday moves to that week's Sunday
        // and adding one gives Monday; a Wednesday thus maps to the Monday two days earlier.
        Calendar c_start = Calendar.getInstance();
        c_start.setFirstDayOfWeek(Calendar.SUNDAY);
        c_start.setTime(b.getTime());
        c_start.set(Calendar.DAY_OF_WEEK, c_start.getFirstDayOfWeek());
        c_start.add(Calendar.DAY_OF_MONTH, 1);

        Calendar c_end = Calendar.getInstance();
        c_end.setFirstDayOfWeek(Calendar.SUNDAY);
        c_end.setTime(b.getTime());
        // Sunday plus 6 is Saturday (7); adding one gives the following Sunday, so the pair spans
        // Monday to Sunday. The input's time of day is kept, and callers format only the date.
        c_end.set(Calendar.DAY_OF_WEEK, c_start.getFirstDayOfWeek() + 6);
        c_end.add(Calendar.DAY_OF_MONTH, 1);

        week.add(c_start.getTime());
        week.add(c_end.getTime());
        return week;
    }

    @Override
    protected void initListener() {
        // Closes the screen with a slide-out animation.
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call and hideProgress dismisses the latest one, so
        // hideProgress relies on showProgress having run first since dialog starts null.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        // Presenter errors appear as a toast.
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(Map<String, Object> data) {
        // Clears the totals left from the previous load.
        monitor_num = 0;
        node_num = 0;
        message_num = 0;
        unit_num = 0;
        fire_all = 0;
        fire = 0;
        fire_tmp = 0;
        wb = 0;
        fault = 0;
        on_off = 0;
        ybm = 0;
        wbm = 0;
        sjh = 0;
        sjdw = 0;
        unit = 0;

        // An empty result only shows a toast and leaves the tables as they were.
        if (data.size() > 0) {
            //判断在那一层进行刷新，显示相应的布局
            if (data.containsKey("zhidui")) {
                // The "zhidui" branch lists individual units, so the name column gets a unit-name
                // heading.
                tv_name_title.setText("单位名称");
                ll_title_zhidui.setVisibility(View.VISIBLE);
                ll_title_zongdui.setVisibility(View.GONE);
                ll_title_unit.setVisibility(View.GONE);
                ll_from_title.setVisibility(View.VISIBLE);
                List<ZhiDuiFrom> list = (List<ZhiDuiFrom>) data.get("zhidui");
                List<String> stringList = new ArrayList<>();
                //列数据叠加
                for (ZhiDuiFrom zhiDuiFrom : list) {
                    // Each "zhidui" row counts as one device, whereas the "zongdui" branch sums
                    // getMonitorcount.
                    monitor_num += 1;
                    node_num += zhiDuiFrom.getNodecount();
                    message_num += zhiDuiFrom.getTotal();
                    // The else-if chain adds at most one per row when any of seven counts is
                    // positive; a row with 2 faults and 1 run count adds 1, not 2.
                    if (zhiDuiFrom.getFire_num() > 0 || zhiDuiFrom.getFire_tmp_num() > 0 || zhiDuiFrom.getFault_num() > 0) {
                        unit_num += 1;
                    } else if (zhiDuiFrom.getFalse_num() > 0 || zhiDuiFrom.getRun_num() > 0) {
                        unit_num += 1;
                    } else if (zhiDuiFrom.getYibaoming() > 0 || zhiDuiFrom.getNobaoming() > 0) {
                        unit_num += 1;
                    }

                    // fire_all sums the three kinds, so counts of 3, 1 and 2 give 6.
                    fire_all += zhiDuiFrom.getFire_num() + zhiDuiFrom.getFire_tmp_num() + zhiDuiFrom.getFalse_num();
                    fire += zhiDuiFrom.getFire_num();
                    fire_tmp += zhiDuiFrom.getFire_tmp_num();
                    wb += zhiDuiFrom.getFalse_num();
                    fault += zhiDuiFrom.getFault_num();
                    on_off += zhiDuiFrom.getRun_num();
                    ybm += zhiDuiFrom.getYibaoming();
                    wbm += zhiDuiFrom.getNobaoming();
                    // sjh counts rows flagged with 1.
                    if (zhiDuiFrom.getJiangshihu() == 1) {
                        sjh += 1;
                    }
                    // Names are added in list order so title row i lines up with value row i.
                    stringList.add(zhiDuiFrom.getShortname());
                }

                //获取固定列的adapter
                tAdapter = new FromTitleAdapter(ReportFromActivity.this, stringList);
                lv_zhidui_title.setAdapter(tAdapter);

                //获取滚动表格的值的adapter
                zAdapter = new ZhiDuiFromAdapter(ReportFromActivity.this, list);
                lv_zhidui_value.setAdapter(zAdapter);

                viewList.add(lv_zhidui_title);
                viewList.add(lv_zhidui_value);

                //遍历绑定事件
                for (final ListView list1 : viewList) {
                    // Both columns share the scroll listener so they stay aligned.
                    list1.setOnScrollListener(new MyScrollListener());
                }

                String tempLocation;
                // The heading uses the drilled location, or the company short name when none is
                // set.
                if (location == null || "".equals(location)) {
                    tempLocation = app.getCi_companySName();
                } else {
                    tempLocation = location;
                }

                //显示标题
                try {
                    // startDate holds a timestamp here; SimpleDateFormat.parse(String) reads only
                    // the leading yyyy-MM-dd and ignores the rest, so the heading shows just the
                    // date.
                    switch (from_type) {
                        case "周报":
                            // Week headings show the start date followed by the end date.
                            tv_from_title.setText(tempLocation + format.format(mat.parse(startDate)) + format.format(mat.parse(endDate)) + from_type);
                            break;
                        case "日报":
                            tv_from_title.setText(tempLocation + format.format(mat.parse(startDate)) + from_type);
                            break;
                        case "月报":
                            tv_from_title.setText(tempLocation + monthFormat.format(mat.parse(startDate)) + from_type);
                            break;
                        default:
                            tv_from_title.setText(tempLocation + yearFormat.format(mat.parse(startDate)) + from_type);
                            break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                //设置title里的值
                tv_desc1.setText("设备" + monitor_num + "台," + "探测器" + node_num + "个," + "收到信息" + message_num + "条" + "涉及" + unit_num + "家单位");
                tv_desc2.setText("1.火警" + fire_all + "、真实火警" + fire + "、未处理" + fire_tmp + "、误报" + wb);
                tv_desc3.setText("2.故障信息" + fault);
                tv_desc4.setText("3.控制器开关机信息" + on_off);
                tv_desc5.setText("4.已报名" + ybm + ";未报名" + wbm + ";僵尸户" + sjh);
                // Tapping a row in either column drills into that unit: userid is set and the
                // level becomes "私营企业", so getParams_2 sends userid, and the back title appears.
                lv_zhidui_title.setOnItemClickListener((parent, view, position, id) -> {
                    userid = list.get(position).getUserid();
                    companyTypeLevel = "私营企业";
                    presenter.showData();
                    titles.get(1).setVisibility(View.VISIBLE);
                    titles.get(1).setText("回退");
                });
                lv_zhidui_value.setOnItemClickListener((parent, view, position, id) -> {
                    userid = list.get(position).getUserid();
                    companyTypeLevel = "私营企业";
                    presenter.showData();
                    titles.get(1).setVisibility(View.VISIBLE);
                    titles.get(1).setText("回退");
                });
            } else if (data.containsKey("zongdui")) {
                //总队级别，显示服务区域信息
                titles.get(1).setVisibility(View.GONE);
                // At this top level the back title is hidden and the name column lists areas.
                tv_name_title.setText("所属辖区");
                ll_title_zhidui.setVisibility(View.GONE);
                ll_title_zongdui.setVisibility(View.VISIBLE);
                List<ZongDuiFrom> list = (List<ZongDuiFrom>) data.get("zongdui");
                List<String> stringList = new ArrayList<>();
                //叠加数据
                for (ZongDuiFrom zongDuiFrom : list) {
                    // Here each row carries its own device count.
                    monitor_num += zongDuiFrom.getMonitorcount();
                    node_num += zongDuiFrom.getNodecount();
                    message_num += zongDuiFrom.getTotal();
                    if (zongDuiFrom.getFire_num() > 0 || zongDuiFrom.getFire_tmp_num() > 0 || zongDuiFrom.getFault_num() > 0) {
                        unit_num += 1;
                    } else if (zongDuiFrom.getFalse_num() > 0 || zongDuiFrom.getRun_num() > 0) {
                        unit_num += 1;
                    } else if (zongDuiFrom.getYibaoming() > 0 || zongDuiFrom.getNobaoming() > 0) {
                        unit_num += 1;
                    }

                    fire_all += zongDuiFrom.getFire_num() + zongDuiFrom.getFire_tmp_num() + zongDuiFrom.getFalse_num();
                    fire += zongDuiFrom.getFire_num();
                    fire_tmp += zongDuiFrom.getFire_tmp_num();
                    wb += zongDuiFrom.getFalse_num();
                    fault += zongDuiFrom.getFault_num();
                    on_off += zongDuiFrom.getRun_num();
                    ybm += zongDuiFrom.getYibaoming();
                    wbm += zongDuiFrom.getNobaoming();
                    // Unlike the "zhidui" branch, the per-row count is summed rather than a flag.
                    sjh += zongDuiFrom.getJiangshihu();
                    unit += zongDuiFrom.getUsercount();
                    sjdw += zongDuiFrom.getSjdw();
                    stringList.add(zongDuiFrom.getLocation());
                }

                //获取固定列的adapter
                tAdapter = new FromTitleAdapter(ReportFromActivity.this, stringList);
                lv_zhidui_title.setAdapter(tAdapter);

                //获取滚动表格的值的adapter
                zAdapter1 = new ZongDuiFromAdapter(ReportFromActivity.this, list);
                lv_zhidui_value.setAdapter(zAdapter1);

                viewList.add(lv_zhidui_title);
                viewList.add(lv_zhidui_value);

                for (final ListView list1 : viewList) {
                    list1.setOnScrollListener(new MyScrollListener());
                }
                String tempLocation;
                if (location == null || "".equals(location)) {
                    tempLocation = app.getCi_companySName();
                } else {
                    tempLocation = location;
                }

                //显示标题
                try {
                    switch (from_type) {
                        case "周报":
                            tv_from_title.setText(tempLocation + format.format(mat.parse(startDate)) + format.format(mat.parse(endDate)) + from_type);
                            break;
                        case "日报":
                            tv_from_title.setText(tempLocation + format.format(mat.parse(startDate)) + from_type);
                            break;
                        case "月报":
                            tv_from_title.setText(tempLocation + monthFormat.format(mat.parse(startDate)) + from_type);
                            break;
                        default:
                            tv_from_title.setText(tempLocation + yearFormat.format(mat.parse(startDate)) + from_type);
                            break;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //设置标题里的值
                tv_desc1.setText("设备" + monitor_num + "台," + "探测器" + node_num + "个," + "收到信息" + message_num + "条" + "涉及" + unit_num + "家单位");
                tv_desc2.setText("1.火警" + fire_all + "、真实火警" + fire + "、未处理" + fire_tmp + "、误报" + wb);
                tv_desc3.setText("2.故障信息" + fault);
                tv_desc4.setText("3.控制器开关机信息" + on_off);
                tv_desc5.setText("4.已报名" + ybm + ";未报名" + wbm + ";僵尸户" + sjh);

                lv_zhidui_title.setOnItemClickListener((parent, view, position, id) -> {
                    // Tapping an area row drills into it: location comes from the row and the
                    // level becomes "支队".
                    location = list.get(position).getLocation();
                    companyTypeLevel = "支队";
                    presenter.showData();
                    titles.get(1).setVisibility(View.VISIBLE);
                    titles.get(1).setText("回退");
                });
                lv_zhidui_value.setOnItemClickListener((parent, view, position, id) -> {
                    location = list.get(position).getLocation();
                    companyTypeLevel = "支队";
                    presenter.showData();
                    titles.get(1).setVisibility(View.VISIBLE);
                    titles.get(1).setText("回退");
                });
            } else {
                //私营企业，显示收到的单位信息
                List<UnitFrom> list = (List<UnitFrom>) data.get("unit");
                // In this branch each row is one date for a single unit, so the columns are
                // relabeled.
                tv_xh_title.setText("日期");
                tv_name_title.setText("收到信息");
                ll_title_unit.setVisibility(View.VISIBLE);
                ll_title_zongdui.setVisibility(View.GONE);
                ll_title_zhidui.setVisibility(View.GONE);
                ll_from_title.setVisibility(View.GONE);

                //遍历取出数据
                for (UnitFrom unit : list) {
                    // Only message and alarm totals apply here; device and unit counts stay zero.
                    message_num += unit.getTotal();
                    fire_all += unit.getFire_num() + unit.getFire_tmp_num() + unit.getFalse_num();
                    fire += unit.getFire_num();
                    fire_tmp += unit.getFire_tmp_num();
                    wb += unit.getFalse_num();
                    fault += unit.getFault_num();
                    on_off += unit.getRun_num();
                }

                //设置总数
                UnitFrom f = new UnitFrom();
                // A totals row labeled "合计" is appended to the received list itself, so both
                // columns end with it.
                f.setTodate("合计");
                f.setTotal(message_num);
                f.setFire_tmp_num(fire_tmp);
                f.setFire_num(fire);
                f.setFalse_num(wb);
                f.setFault_num(fault);
                f.setRun_num(on_off);
                f.setBaoming("");
                list.add(f);

                //得到所有单位的某一时间段的信息总数
                UnitFromTitleAdapter adapter1 = new UnitFromTitleAdapter(ReportFromActivity.this, list);
                // Both adapters wrap the same list, which keeps their rows aligned.
                UnitFromAdapter adapter2 = new UnitFromAdapter(ReportFromActivity.this, list);
                lv_zhidui_title.setAdapter(adapter1);
                lv_zhidui_value.setAdapter(adapter2);
                viewList.add(lv_zhidui_title);
                viewList.add(lv_zhidui_value);
                for (final ListView list1 : viewList) {
                    list1.setOnScrollListener(new MyScrollListener());
                }
            }

        } else {
            ComApplicaUtil.show("暂无数据");
        }
    }

    @Override
    public Map<String, String> getParams_2() {
        // Every query sends the range and the level being viewed.
        Map<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("companyTypeLevel", companyTypeLevel);
        // userid takes priority over location: it is sent whenever set, and at "私营企业" level
        // without a drilled userid the app's company code is sent as userid.
        if (companyTypeLevel.equals("私营企业") || userid != null) {
            if (userid != null) {
                params.put("userid", userid);
            } else {
                params.put("userid", app.getCi_companyCode());
            }
        } else {
            // After the back title returns to "总队", location here is an empty string.
            params.put("location", location);
        }
        return params;
    }

    /**
     * Moves every list in viewList to the same first row and pixel offset, so the fixed name
     * column tracks the value table.
     */
    private class MyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Fling frames are handled by onScroll.
            if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                //1.获取可见的第一个item的view
                View firstChildView = view.getChildAt(0);
                // An empty list has no child, so there is nothing to align.
                if (firstChildView != null) {
                    //2.获取距离顶部的距离
                    int top = firstChildView.getTop();
                    //3.获取第一个可见的item位置
                    int position = view.getFirstVisiblePosition();
                    for (ListView list1 : viewList) {
                        list1.setSelectionFromTop(position, top);
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Runs on each scroll frame, including flings, using the first visible child's offset.
            View firstChildView = view.getChildAt(0);
            if (firstChildView != null) {
                int top = firstChildView.getTop();
                for (ListView list1 : viewList) {
                    list1.setSelectionFromTop(firstVisibleItem, top);
                }
            }
        }
    }

    /**
     * Backs the month grid with the twelve labels; a click position maps directly to a Calendar
     * month index.
     */
    private class MonthGridAdapter extends BaseAdapter {

        private String[] months;

        MonthGridAdapter(String[] months) {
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
            View view;
            // Inflates a cell only when no recycled view is offered, caching its TextView in a
            // ViewHolder tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(ReportFromActivity.this).inflate(R.layout.item_month, null);
                holder.tv_month = view.findViewById(R.id.tv_month);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Binds the label for this position, whether the view is new or recycled.
            String month = months[position];
            holder.tv_month.setText(month);
            return view;
        }

        private class ViewHolder {
            TextView tv_month;
        }
    }


}
