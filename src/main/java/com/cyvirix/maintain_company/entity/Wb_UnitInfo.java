package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

/**
 * 维保单位信息(单位、经纬度、故障数)，range 为与当前位置的距离(米)，由界面算出
 */
public class Wb_UnitInfo implements Serializable {
    private String userautoid;
    private String shortname;
    private double jd;
    private double wd;
    private String fault_num;
    private int range;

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

    public double getJd() {
        return jd;
    }

    public void setJd(double jd) {
        this.jd = jd;
    }

    public double getWd() {
        return wd;
    }

    public void setWd(double wd) {
        this.wd = wd;
    }

    public String getFault_num() {
        return fault_num;
    }

    public void setFault_num(String fault_num) {
        this.fault_num = fault_num;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }
}
