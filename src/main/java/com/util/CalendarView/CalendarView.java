package com.util.CalendarView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 月历：左右按钮切换月份，点选某天后回调选中的日期；setSchemeDate给某些天加标记文字和颜色。
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private static final String[] WEEK_SUN = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] WEEK_MON = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int SELECT_COLOR = Color.parseColor("#1E88E5");

    private final TextView tv_month;
    private final TextView[] weekViews = new TextView[7];
    private final TextView[] dayViews = new TextView[42];
    private final Calendar[] dayCalendars = new Calendar[42];
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private boolean weekStartWithMon;
    private int curYear;
    private int curMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tv_pre = barButton(context, "<");
        tv_month = barButton(context, "");
        TextView tv_next = barButton(context, ">");
        bar.addView(tv_pre, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tv_month, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        bar.addView(tv_next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        tv_pre.setOnClickListener(v -> showMonth(curMonth == 1 ? curYear - 1 : curYear, curMonth == 1 ? 12 : curMonth - 1));
        tv_next.setOnClickListener(v -> showMonth(curMonth == 12 ? curYear + 1 : curYear, curMonth == 12 ? 1 : curMonth + 1));

        LinearLayout week = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekViews[i] = cell(context);
            week.addView(weekViews[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                dayViews[index] = cell(context);
                dayViews[index].setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
                dayViews[index].setOnClickListener(v -> onDayClick(index));
                line.addView(dayViews[index], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = create(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
        curYear = selected.getYear();
        curMonth = selected.getMonth();
        showMonth(curYear, curMonth);
    }

    private TextView barButton(Context context, String text) {
        TextView tv = cell(context);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setPadding(0, 16, 0, 16);
        return tv;
    }

    private TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#212121"));
        return tv;
    }

    private static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setWeekStarWithMon() {
        weekStartWithMon = true;
        showMonth(curYear, curMonth);
    }

    /**
     * 标记的日期，键是Calendar.toString()
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate == null ? new HashMap<>() : schemeDate;
        showMonth(curYear, curMonth);
    }

    /**
     * 跳到某年某月某日（month从1开始）并选中该日
     */
    public void scrollToCalendar(int year, int month, int day) {
        selected = create(year, month, day);
        showMonth(year, month);
        if (selectListener != null) {
            selectListener.onCalendarSelect(withScheme(selected), false);
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    private Calendar withScheme(Calendar day) {
        Calendar scheme = schemeDate.get(day.toString());
        Calendar result = create(day.getYear(), day.getMonth(), day.getDay());
        if (scheme != null) {
            result.setScheme(scheme.getScheme());
            result.setSchemeColor(scheme.getSchemeColor());
        }
        return result;
    }

    private void onDayClick(int index) {
        Calendar day = dayCalendars[index];
        if (day.getMonth() != curMonth) {
            showMonth(day.getYear(), day.getMonth());
        }
        selected = day;
        showMonth(curYear, curMonth);
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(withScheme(day), false);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(withScheme(day), true);
        }
    }

    private void showMonth(int year, int month) {
        if (year != curYear && yearChangeListener != null) {
            curYear = year;
            yearChangeListener.onYearChange(year);
        }
        curYear = year;
        curMonth = month;
        tv_month.setText(year + "年" + month + "月");
        String[] names = weekStartWithMon ? WEEK_MON : WEEK_SUN;
        for (int i = 0; i < 7; i++) {
            weekViews[i].setText(names[i]);
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        if (weekStartWithMon) {
            offset = (offset + 6) % 7;
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < 42; i++) {
            Calendar day = create(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            dayCalendars[i] = day;
            TextView tv = dayViews[i];
            Calendar scheme = schemeDate.get(day.toString());
            String text = String.valueOf(day.getDay());
            if (scheme != null && scheme.getScheme() != null) {
                text += "\n" + scheme.getScheme();
            }
            tv.setText(text);
            boolean inMonth = day.getMonth() == month;
            boolean isSelected = day.equals(selected);
            tv.setBackgroundColor(isSelected ? SELECT_COLOR : Color.TRANSPARENT);
            if (isSelected) {
                tv.setTextColor(Color.WHITE);
            } else if (!inMonth) {
                tv.setTextColor(Color.parseColor("#BDBDBD"));
            } else if (scheme != null) {
                tv.setTextColor(scheme.getSchemeColor());
            } else {
                tv.setTextColor(Color.parseColor("#212121"));
            }
            tv.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
