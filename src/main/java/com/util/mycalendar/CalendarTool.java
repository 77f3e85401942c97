package com.util.mycalendar;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历面板的日期计算：getNowCalendar返回面板当前显示的年(x)月(y)，起始为今天所在的月。
 */
public class CalendarTool {

    private final Context mContext;
    private int mYear;
    private int mMonth;

    public CalendarTool(Context context) {
        mContext = context;
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
    }

    public Point getNowCalendar() {
        return new Point(mYear, mMonth);
    }

    /**
     * 某年某月（从1开始）面板上的日期：从该月第一周的周日到最后一周的周六，并把面板记为该月
     */
    public List<DateEntity> getDateEntityList(int year, int month) {
        mYear = year;
        mMonth = month;
        Calendar today = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int total = (offset + days + 6) / 7 * 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        List<DateEntity> list = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            DateEntity entity = new DateEntity();
            entity.year = c.get(Calendar.YEAR);
            entity.month = c.get(Calendar.MONTH) + 1;
            entity.day = c.get(Calendar.DAY_OF_MONTH);
            entity.isSelfMonthDate = entity.month == month;
            entity.isNowDate = entity.year == today.get(Calendar.YEAR)
                    && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            list.add(entity);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
