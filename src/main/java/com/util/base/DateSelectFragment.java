/*
 * Abstract fragment that lets a user pick a day, week, month or year and reports the chosen span
 * to a subclass. Each mode keeps its own Calendar, so switching back to a mode returns to where it
 * was last left. Every change (radio switch, left or right arrow, or a pick in the popup) rewrites
 * startDate, endDate and dateString, then calls baseOnClick with the yyyy-MM-dd bounds and the
 * mode before updating tv_date. The listeners rely on initNew having cut the calendars to midnight
 * and filled the strings. The views come from the binding class, with rbns ordered day, week,
 * month, year.
 */
package com.util.base;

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

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期选择Fragment
 */
public abstract class DateSelectFragment extends MyBaseFragment {

    /**
     * Text shown in tv_date. In month mode getMonthDays parses it back, so there it must keep the
     * yyyy年MM月 form.
     */
    private String dateString = "";//展示时间
    /**
     * Mode codes passed to baseOnClick; the listeners switch on the matching literals 0–3.
     */
    public static final int DAY=0;//天
    public static final int WEEK=1;//周
    public static final int MONTH=2;//月
    public static final int YEAR=3;//年
    private int dateType;//日期选择类型

    /**
     * Inclusive bounds in yyyy-MM-dd form, handed to baseOnClick after each change.
     */
    private String startDate;
    private String endDate;

    /**
     * format gives the full 年月日 day label, mat gives the yyyy-MM-dd strings sent to the subclass,
     * and yFormat gives the bare year used to build the year bounds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
    private SimpleDateFormat yFormat = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyy-MM-dd");
    private String monday;//当前周一
    private String sunday;//当前周日
    /**
     * One calendar per mode, so each remembers its own position; an arrow tap moves only the
     * calendar of the current mode.
     */
    private Calendar dayCalendar = Calendar.getInstance();//天
    private Calendar weekCalendar = Calendar.getInstance();//周
    private Calendar monthCalendar = Calendar.getInstance();//月
    private Calendar yearCalendar = Calendar.getInstance();//年

    List<RadioButton> rbns;
    RelativeLayout rl_date;
    TextView tv_date;
    RadioGroup rg;
    LinearLayout ll_back;
    List<ImageView> ivlist;
    List<TextView> titles;

    @Override
    protected void initNew() {
        // Starts in day mode on today, with both bounds set to today. Each calendar is cut to
        // midnight so the day arithmetic in the listeners divides whole days: yesterday at
        // midnight minus today at midnight is -86400000 ms, which gives -1.
        dateType = DAY;
        dateString = "今日(" + format.format(new Date(System.currentTimeMillis())) + ")";
        startDate = mat.format(new Date(System.currentTimeMillis()));
        endDate = mat.format(new Date(System.currentTimeMillis()));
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
    protected void initView() {
        //界面进来默认选中天
        rbns.get(1).setVisibility(View.GONE);//默认不显示周

        // The day button is checked before the listener is attached, so no callback fires and
        // baseOnClick is not called at start; the first label is set at the end of this method
        // instead.
        rbns.get(0).setChecked(true);

        // i is the id of the newly checked button. Each branch rebuilds the span from that mode's
        // own calendar, which the arrows or the popup may already have moved.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            // Today at midnight, the reference for the yesterday, today and tomorrow labels.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
            switch (i) {
                case R.id.rbn_day:// 日
                    dateType = 0;
                    long a = dayCalendar.getTimeInMillis() - calendar.getTimeInMillis();
                    // Whole days between the selected day and today. Only -1, 0 and 1 get the 昨日,
                    // 今日 or 明日 prefix; any other offset shows just the date.
                    int tian = new Long(a / (24 * 60 * 60 * 1000)).intValue();
                    if (tian == -1) {
                        dateString = "昨日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (tian == 1) {
                        dateString = "明日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (tian == 0) {
                        dateString = "今日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());
                    break;
                case R.id.rbn_mouth:// 月
                    dateType = 2;
                    dateString = monthFormat.format(monthCalendar.getTime());
                    // Must come after the dateString assignment, because getMonthDays reads the
                    // bounds out of dateString.
                    getMonthDays();
                    break;
                case R.id.rbn_year:// 年
                    dateType = 3;
                    // The year bounds are built as text, so they always run from the first of
                    // January to the thirty-first of December of yearCalendar's year.
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";
                    dateString = yearFormat.format(yearCalendar.getTime());
                    break;
                case R.id.rbn_week:// 周
                    dateType = 1;
                    // getWeek returns exactly two dates, Monday then Sunday, which become the
                    // week's bounds.
                    List<Date> dates = getWeek(weekCalendar.getTime());
                    startDate = mat.format(dates.get(0));
                    endDate = mat.format(dates.get(1));
                    monday = format.format(dates.get(0));
                    sunday = format.format(dates.get(1));
                    dateString = monday + " - " + sunday;
                    break;
            }
            // All three handlers use the same order: the bounds and mode go to the subclass first,
            // then the label is refreshed.
            baseOnClick(startDate,endDate,dateType);
            tv_date.setText(dateString);
        });
        //日期文本框点击事件
        tv_date.setOnClickListener(view -> showDateWindow(dateType));

        /*
         *日期左箭头
         */
        ivlist.get(0).setOnClickListener(view -> {
            // Left arrow: steps the current mode's calendar back one unit (day, week, month or
            // year) and rebuilds the span the same way the radio listener does.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
            int tian;
            long a;
            switch (dateType) {
                case 0:
                    dayCalendar.add(Calendar.DAY_OF_MONTH,-1);
                    a = dayCalendar.getTimeInMillis() - calendar.getTimeInMillis();
                    tian = new Long(a / (24 * 60 * 60 * 1000)).intValue();
                    if (tian == -1) {
                        dateString = "昨日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (tian == 1) {
                        dateString = "明日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (tian == 0) {
                        dateString = "今日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());
                    break;
                case 1:
                    // Moving by WEEK_OF_YEAR keeps the weekday, so getWeek lands on the previous
                    // week's Monday to Sunday.
                    weekCalendar.add(Calendar.WEEK_OF_YEAR,-1);
                    List<Date> dates = getWeek(weekCalendar.getTime());
                    monday = format.format(dates.get(0));
                    sunday = format.format(dates.get(1));
                    startDate = mat.format(dates.get(0));
                    endDate = mat.format(dates.get(1));
                    dateString = monday + " - " + sunday;
                    break;
                case 2:
                    // Calendar.add carries across years; stepping back from January gives December
                    // of the year before.
                    monthCalendar.add(Calendar.MONTH,-1);
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    break;
                case 3:
                    yearCalendar.add(Calendar.YEAR,-1);
                    dateString = yearFormat.format(yearCalendar.getTime());
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";
                    break;
            }
            baseOnClick(startDate,endDate,dateType);
            tv_date.setText(dateString);
        });

        /*
         *日期右箭头
         */
        ivlist.get(1).setOnClickListener(view -> {
            // Right arrow: the mirror of the left arrow, adding one unit instead of subtracting
            // it.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
            long a;
            int tian;
            switch (dateType) {
                case 0:
                    // If dayCalendar becomes tomorrow, the difference is +86400000 ms, so tian is
                    // 1 and the label reads 明日.
                    dayCalendar.add(Calendar.DAY_OF_MONTH,+1);
                    a = dayCalendar.getTimeInMillis() - calendar.getTimeInMillis();
                    tian = new Long(a / (24 * 60 * 60 * 1000)).intValue();
                    if (tian == -1) {
                        dateString = "昨日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (tian == 1) {
                        dateString = "明日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else if (tian == 0) {
                        dateString = "今日" + "(" + format.format(dayCalendar.getTime()) + ")";
                    } else {
                        dateString = format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());
                    break;
                case 1:
                    weekCalendar.add(Calendar.WEEK_OF_YEAR,+1);
                    List<Date> dates = getWeek(weekCalendar.getTime());
                    monday = format.format(dates.get(0));
                    sunday = format.format(dates.get(1));
                    startDate = mat.format(dates.get(0));
                    endDate = mat.format(dates.get(1));
                    dateString = monday + " - " + sunday;
                    break;
                case 2:
                    monthCalendar.add(Calendar.MONTH,+1);
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    break;
                case 3:
                    yearCalendar.add(Calendar.YEAR,+1);
                    dateString = yearFormat.format(yearCalendar.getTime());
                    startDate = yFormat.format(yearCalendar.getTime()) + "-01-01";
                    endDate = yFormat.format(yearCalendar.getTime()) + "-12-31";
                    break;
            }
            baseOnClick(startDate,endDate,dateType);
            tv_date.setText(dateString);
        });
        // Shows the label initNew built, since no handler has run yet.
        tv_date.setText(dateString);
    }

    /**
     * 日期展示PopuWindow
     *
     * @param type
     */
    private void showDateWindow(int type) {
        // Labels for the month grid. A clicked item's position is also the zero-based Calendar
        // month used for the pick.
        String[] months = new String[] {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        // Builds a new popup on each tap and shows the day calendar, the week calendar or the
        // month grid depending on type.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_date, null);
        MaterialCalendarView calendarViewDay = view.findViewById(R.id.calendar_day);
        MaterialCalendarView calendarViewWeek = view.findViewById(R.id.calendar_week);
        LinearLayout ll = view.findViewById(R.id.ll_bg);
        Calendar calendar = Calendar.getInstance();
        calendarViewDay.setSelectedDate(calendar.getTime());
        calendarViewWeek.setSelectedDate(calendar.getTime());
        Calendar calendar1 = Calendar.getInstance();
        // Both calendar views allow picks from the first day of 1970 through the last day of the
        // current year.
        calendar1.set(1970, Calendar.JANUARY, 1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(calendar2.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        calendarViewDay.state().edit().setMinimumDate(calendar1.getTime()).setMaximumDate(calendar2.getTime()).commit();
        calendarViewWeek.state().edit().setMinimumDate(calendar1.getTime()).setMaximumDate(calendar2.getTime()).commit();
        dayCalendar.getTime();
        weekCalendar.getTime();
        // Opens on the mode's current position rather than today, replacing the selection made a
        // few lines earlier.
        calendarViewDay.setSelectedDate(dayCalendar.getTime());
        calendarViewDay.setCurrentDate(dayCalendar.getTime());
        calendarViewWeek.setSelectedDate(weekCalendar.getTime());
        calendarViewWeek.setCurrentDate(weekCalendar.getTime());
        GridView gv_month = view.findViewById(R.id.gv_month);
        switch (type) {
            case 0:// 日
                calendarViewDay.setVisibility(View.VISIBLE);
                calendarViewWeek.setVisibility(View.GONE);
                gv_month.setVisibility(View.GONE);
                break;
            case 1:// 周
                calendarViewDay.setVisibility(View.GONE);
                calendarViewWeek.setVisibility(View.VISIBLE);
                gv_month.setVisibility(View.GONE);
                break;
            case 2:// 月
                calendarViewDay.setVisibility(View.GONE);
                calendarViewWeek.setVisibility(View.GONE);
                gv_month.setVisibility(View.VISIBLE);
                gv_month.setAdapter(new MonthGridAdapter(months));
                break;
        }
        // Focusable popup; tapping the ll_bg area dismisses it without changing anything.
        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ll.setOnClickListener(view2 -> pw.dismiss());
        calendarViewDay.setOnDateChangedListener((widget, date, selected) -> {
            // The picked date replaces dayCalendar, so later arrow taps continue from it. The
            // label here is the plain date, without the 昨日, 今日 or 明日 prefix.
            dayCalendar = date.getCalendar();
            startDate = mat.format(date.getDate());
            endDate = mat.format(date.getDate());
            dateString = format.format(date.getDate());
            baseOnClick(startDate,endDate,dateType);
            tv_date.setText(dateString);
            pw.dismiss();
        });
        calendarViewWeek.setOnDateChangedListener((widget, date, selected) -> {
            // Any day in the week can be tapped; getWeek expands it to that week's Monday to
            // Sunday bounds.
            weekCalendar = date.getCalendar();
            List<Date> dates = getWeek(date.getDate());
            startDate = mat.format(dates.get(0));
            endDate = mat.format(dates.get(1));
            monday = format.format(dates.get(0));
            sunday = format.format(dates.get(1));
            dateString = monday + " - " + sunday;
            baseOnClick(startDate,endDate,dateType);
            tv_date.setText(dateString);
            pw.dismiss();
        });
        gv_month.setOnItemClickListener((parent, view1, postion, id) -> {
            // The label joins monthCalendar's year with the picked month name, for example "2020年"
            // + "3月". The "MM" parse in getMonthDays reads the single digit. monthCalendar moves to
            // the picked month so the arrows continue from it.
            monthCalendar.set(monthCalendar.get(Calendar.YEAR), postion, 1);
            dateString = yearFormat.format(monthCalendar.getTime()) + months[postion];
            getMonthDays();
            baseOnClick(startDate,endDate,dateType);
            tv_date.setText(dateString);
            pw.dismiss();
        });
        pw.setTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // Year mode (3) builds the popup but never shows it.
        if (type == 0 || type == 1 || type == 2) {
            pw.showAsDropDown(rl_date);
        }
    }

    /**
     * 获取选中月的最大天数
     */
    private void getMonthDays() {
        // Turns the month in dateString into that month's first and last day. Example: a label for
        // February of a leap year parses to the first of that month, getActualMaximum returns 29,
        // and the bounds end in "-02-29". If the label cannot be parsed, the exception is printed
        // and the previous bounds stay.
        String[] s;
        try {
            Date mDate = monthFormat.parse(dateString);
            String month = mat.format(mDate);
            s = month.split("-");
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(mDate);
            int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The day is the literal "01", while the year and month come from the reformatted
            // parse.
            startDate = s[0] + "-" + s[1] + "-" + "01";
            endDate = s[0] + "-" + s[1] + "-" + lastDay;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取选中日期的周
     */
    private List<Date> getWeek(Date currentDate) {
        // 创建时间实例
        Calendar currentCalendar = Calendar.getInstance();
        // Weeks here run Monday to Sunday. A Sunday input is first stepped back to Saturday so
        // that it belongs to the week it closes.
        currentCalendar.setTime(currentDate);
        // 周日
        if (currentCalendar.get(Calendar.DAY_OF_WEEK) == 1) {
            currentCalendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        List<Date> dates = new ArrayList<>();
        // 设置为当前周的周一
        Calendar first = Calendar.getInstance();
        // With Sunday as the first day, setting DAY_OF_WEEK to it gives that week's Sunday, and
        // adding one day gives Monday. Example: for a Wednesday, first lands on the Sunday before
        // it and then moves to the Monday of the same week.
        first.setFirstDayOfWeek(Calendar.SUNDAY);
        first.setTime(currentCalendar.getTime());
        first.set(Calendar.DAY_OF_WEEK, first.getFirstDayOfWeek());
        first.add(Calendar.DAY_OF_MONTH, 1);
        // 设置为当前周的周日
        Calendar last = Calendar.getInstance();
        last.setFirstDayOfWeek(Calendar.SUNDAY);
        last.setTime(currentCalendar.getTime());
        // SUNDAY + 6 is the SATURDAY of the same Sunday-first week, and one more day gives the
        // Sunday that closes the Monday-first week. For a Sunday input, already stepped back to
        // Saturday, this returns that Sunday itself.
        last.set(Calendar.DAY_OF_WEEK, first.getFirstDayOfWeek() + 6);
        last.add(Calendar.DAY_OF_MONTH, 1);
        dates.add(first.getTime());
        dates.add(last.getTime());
        return dates;
    }

    /**
     * Receives the inclusive yyyy-MM-dd start and end and the mode 0–3 after every radio change,
     * arrow tap or popup pick.
     */
    protected abstract void baseOnClick(String startDate, String endDate, int type);

    /**
     * 月份GridView适配器
     */
    private class MonthGridAdapter extends BaseAdapter {

        /**
         * The same array showDateWindow uses for labels, so grid positions index both directly.
         */
        private String[] months;// 月份数组

        MonthGridAdapter(String[] months) {
            super();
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
        public View getView(int postion, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is given; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_month, null);
                holder.tv_month = convertView.findViewById(R.id.tv_month);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String month = months[postion];
            holder.tv_month.setText(month);
            return convertView;
        }

        class ViewHolder {
            TextView tv_month;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        // The layout must contain every id the binding class looks up, or binding fails.
        return R.layout.fragment_date_select;
    }
}
