/*
 * Describes one monitored host: its id, name, type code and type name, short name, user id, two
 * state strings and an alarm count. Only alarm_num is numeric; everything else is text with plain
 * accessors.
 */
package com.cyvirix.alarm.entity;

import java.io.Serializable;

public class MonitorInfo implements Serializable {
    /**
     * state and net_state are separate fields; setting one never changes the other.
     */
    private String state;
    private String monitorid;
    private String monitorname;
    private String monitortype;
    private String monitortypename;
    /**
     * As an int, alarm_num reads 0 until set, whereas the String fields read null.
     */
    private int alarm_num;
    private String userautoid;
    private String net_state;

    public String getNet_state() {
        return net_state;
    }

    public void setNet_state(String net_state) {
        this.net_state = net_state;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    /**
     * Declared after its accessors; Java lets methods use a field declared later in the class, so
     * this placement has no effect.
     */
    private String shortname;

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public void setMonitorname(String monitorname) {
        this.monitorname = monitorname;
    }

    public String getMonitortype() {
        return monitortype;
    }

    public void setMonitortype(String monitortype) {
        this.monitortype = monitortype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }
}
