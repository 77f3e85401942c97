/*
 * Holds one record of daily alarm counts for a monitored unit. It carries the name, location and
 * monitor id, a plain and a tmp count for each category, a time span, an insert time and two ids.
 * Every getter returns its field and every setter overwrites it without checks, so any value,
 * negative or null included, is stored as given.
 */
package com.torvato.form_1.entity;

import java.util.Date;

/**
 * Counts and ids start at 0, and the text and date fields start at null until a setter runs.
 */
public class CFSTMPTJDailyClass {
    /**
     * 缩略名称
     */
    private String ShortName;
    /**
     * 位置
     */
    private String LOCATION;
    /**
     * 监控编号
     */
    private String MonitorID;
    /**
     * 火警
     */
    private int Fire;
    /**
     * 火警(卸警)
     */
    private int Fire_tmp;
    /**
     * 误报警
     */
    private int vFalse;
    /**
     * 误报警(卸警)
     */
    private int vFalse_tmp;
    /**
     * 故障
     */
    private int Fault;
    /**
     * 故障(卸警)
     */
    private int Fault_tmp;
    /**
     * 停止
     */
    private int Stop;
    /**
     * 停止(卸警)
     */
    private int Stop_tmp;
    /**
     * 开关机
     */
    private int Oorc;
    /**
     * 开关机(卸警)
     */
    private int Oorc_tmp;
    /**
     * 开始时间
     */
    private String BeginDatetime;
    /**
     * 结束时间
     */
    private String EndDateTime;
    /**
     * 插入时间
     */
    private Date InsertDateTime;
    /**
     * 主键ID
     */
    private long idx;
    /**
     * 用户ID
     */
    private long UserAutoID;

    /**
     * idx and UserAutoID are long, so ids beyond the int range fit.
     */
    public long getIdx() {
        return idx;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public long getUserAutoID() {
        return UserAutoID;
    }

    public void setUserAutoID(long userAutoID) {
        UserAutoID = userAutoID;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String lOCATION) {
        LOCATION = lOCATION;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }



    /**
     * Plain and tmp counts are stored separately, and nothing in this class adds them together.
     */
    public int getFire() {
        return Fire;
    }

    public void setFire(int fire) {
        Fire = fire;
    }

    public int getFire_tmp() {
        return Fire_tmp;
    }

    public void setFire_tmp(int fire_tmp) {
        Fire_tmp = fire_tmp;
    }

    public int getvFalse() {
        return vFalse;
    }

    public void setvFalse(int vFalse) {
        this.vFalse = vFalse;
    }

    public int getvFalse_tmp() {
        return vFalse_tmp;
    }

    public void setvFalse_tmp(int vFalse_tmp) {
        this.vFalse_tmp = vFalse_tmp;
    }

    public int getFault() {
        return Fault;
    }

    public void setFault(int fault) {
        Fault = fault;
    }

    public int getFault_tmp() {
        return Fault_tmp;
    }

    public void setFault_tmp(int fault_tmp) {
        Fault_tmp = fault_tmp;
    }

    public int getStop() {
        return Stop;
    }

    public void setStop(int stop) {
        Stop = stop;
    }

    public int getStop_tmp() {
        return Stop_tmp;
    }

    public void setStop_tmp(int stop_tmp) {
        Stop_tmp = stop_tmp;
    }

    public int getOorc() {
        return Oorc;
    }

    public void setOorc(int oorc) {
        Oorc = oorc;
    }

    public int getOorc_tmp() {
        return Oorc_tmp;
    }

    public void setOorc_tmp(int oorc_tmp) {
        Oorc_tmp = oorc_tmp;
    }

    /**
     * Begin and end times are kept as text, so their format and order are whatever the caller set.
     * Nothing is parsed here.
     */
    public String getBeginDatetime() {
        return BeginDatetime;
    }

    public void setBeginDatetime(String beginDatetime) {
        BeginDatetime = beginDatetime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record.
     */
    public Date getInsertDateTime() {
        return InsertDateTime;
    }

    /**
     * Keeps the given Date object rather than a copy, so later changes to it by the caller show up
     * here.
     */
    public void setInsertDateTime(Date insertDateTime) {
        InsertDateTime = insertDateTime;
    }

}
