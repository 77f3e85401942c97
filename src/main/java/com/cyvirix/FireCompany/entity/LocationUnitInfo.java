package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class LocationUnitInfo implements Serializable {
    private String userautoid;
    private String shortname;
    private String address;
    private String location;
    private String alarm_num;
    private String desc;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(String alarm_num) {
        this.alarm_num = alarm_num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
