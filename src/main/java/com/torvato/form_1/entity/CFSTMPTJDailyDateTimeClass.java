/*
 * Pairs a begin time held as a Date with an end time held as text. Both start at null and are
 * stored and returned as given.
 */
package com.torvato.form_1.entity;

import java.util.Date;

public class CFSTMPTJDailyDateTimeClass {

    /**
     * 开始时间
     */
    private Date BeginDatetime;
    /**
     * 结束时间
     */
    private String EndDateTime;


    public Date getBeginDatetime() {
        return BeginDatetime;
    }

    public void setBeginDatetime(Date beginDatetime) {
        BeginDatetime = beginDatetime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

}
