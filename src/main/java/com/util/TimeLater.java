/*
 * Date helpers for yyyyMMdd strings: one shifts a day by a given number of days, the other picks
 * the later of two days.
 */
package com.util;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

@SuppressWarnings("unused")
public class TimeLater {
	/**
     * 时间向前推或向后推
     *
     */
    public static Date getBeforeAfterDate(String specifiedDay, int day) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            // With strict parsing, an impossible day or month raises ParseException instead of
            // being rolled into the next month.
            simpleDate.setLenient(false);
            date = new Date(simpleDate.parse(specifiedDay).getTime());
        } catch (ParseException e) {

            // Parse failures become an unchecked exception, so callers are not forced to catch
            // them.
            throw new RuntimeException("日期转换错误");
        }
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date1 = c.get(Calendar.DATE);
        // A positive day moves earlier and a negative day moves later. Because the Calendar stays
        // lenient, an out-of-range value rolls over; for example, day-of-month 3 minus 5 gives -2,
        // which lands in the previous month.
        int dateOfMonth = date1 - day;
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DATE, dateOfMonth);
        return new Date(c.getTimeInMillis());
    }
    //比较2个日期的大小，返回较大的那个  
    public static String compare_date(String DATE1, String DATE2) {  
            
        DateFormat df = new SimpleDateFormat("yyyyMMdd");  
        try {  
            java.util.Date dt1 = df.parse(DATE1);  
            java.util.Date dt2 = df.parse(DATE2);  
            // When both dates are equal, DATE2 is returned. When either string cannot be parsed,
            // the catch logs the error and the method returns null.
            if (dt1.getTime() > dt2.getTime()) {  
                return DATE1;  
            } else if (dt1.getTime() < dt2.getTime()) {  
                return DATE2;  
            } else {  
                return DATE2;  
            }  
        } catch (Exception exception) {  
            exception.printStackTrace();  
        }  
        return null; 
    }  
    public static void main(String[] args) {
    	compare_date("19951112","19991211");
    }
}
