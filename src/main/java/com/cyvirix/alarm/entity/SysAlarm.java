/*
 * Holds the alarm total for one subsystem type, with its short name, type code and name, and the
 * user id it belongs to.
 */
package com.cyvirix.alarm.entity;

import java.io.Serializable;

public class SysAlarm implements Serializable {
    private String sysshortname;
    private String subsystype;
    private String subsystypename;
    /**
     * An int, so an unset count reads 0; LocationAlarmInfo keeps a field of the same name as a
     * String.
     */
    private int alarm_num;
    private String userautoid;

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getSubsystype() {
        return subsystype;
    }

    public void setSubsystype(String subsystype) {
        this.subsystype = subsystype;
    }

    public String getSubsystypename() {
        return subsystypename;
    }

    public void setSubsystypename(String subsystypename) {
        this.subsystypename = subsystypename;
    }

    public String getSysshortname() {
        return sysshortname;
    }

    public void setSysshortname(String sysshortname) {
        this.sysshortname = sysshortname;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }
}
