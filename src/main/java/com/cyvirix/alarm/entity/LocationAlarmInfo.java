/*
 * Carries one location's alarm total inside a subsystem type, together with the type code and
 * name, short names and user id. All fields are strings with plain accessors and no checks, and
 * each starts null.
 */
package com.cyvirix.alarm.entity;

import java.io.Serializable;

public class LocationAlarmInfo implements Serializable {
    private String subsystype;
    private String subsystypename;
    private String sysshortname;
    private String shortname;
    private String location;
    private String userautoid;
    /**
     * alarm_num is a String here, while SysAlarm and MonitorInfo hold their alarm_num as int, so
     * code copying between them must convert.
     */
    private String alarm_num;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(String alarm_num) {
        this.alarm_num = alarm_num;
    }
}
