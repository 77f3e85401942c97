package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class AlarmUnitDetails implements Serializable {
    private String action;
    private String alarm_summary;
    private String address;
    private String receive_time;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAlarm_summary() {
        return alarm_summary;
    }

    public void setAlarm_summary(String alarm_summary) {
        this.alarm_summary = alarm_summary;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }
}
