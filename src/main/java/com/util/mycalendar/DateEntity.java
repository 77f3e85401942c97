package com.util.mycalendar;

/**
 * 月历格子中的一天，month从1开始；isSelfMonthDate表示是否属于面板显示的月份。
 */
public class DateEntity {

    public int year;
    public int month;
    public int day;
    public boolean isSelfMonthDate;
    public boolean isNowDate;
}
