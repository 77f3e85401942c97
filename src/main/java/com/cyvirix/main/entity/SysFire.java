package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：消防系统
 */
public class SysFire implements Serializable {
    private String monitorid;
    private String monitorname;
    private String monitortype;
    private String monitortypename;
    private String monitor_state;
    private String control_state;
    private int alarm_num;
    private int fault_num;
    private int false_num;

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

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    public String getMonitor_state() {
        return monitor_state;
    }

    public void setMonitor_state(String monitor_state) {
        this.monitor_state = monitor_state;
    }

    public String getControl_state() {
        return control_state;
    }

    public void setControl_state(String control_state) {
        this.control_state = control_state;
    }

    public int getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(int alarm_num) {
        this.alarm_num = alarm_num;
    }

    public int getFault_num() {
        return fault_num;
    }

    public void setFault_num(int fault_num) {
        this.fault_num = fault_num;
    }

    public int getFalse_num() {
        return false_num;
    }

    public void setFalse_num(int false_num) {
        this.false_num = false_num;
    }
}
