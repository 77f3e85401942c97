package com.torvato.beidaihe.UnitEntry.entity;

import java.io.Serializable;

/**
 * 社会单位的一栋建筑
 */
public class BuildInfo implements Serializable {
    private String companyCode;
    private String companyName;
    private String build_name;
    private String build_floor;
    private String build_area;
    private String alarm_dev;
    private String outfire_dev;
    private String build_image;
    private String update_flag;

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public String getBuild_floor() {
        return build_floor;
    }

    public void setBuild_floor(String build_floor) {
        this.build_floor = build_floor;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getAlarm_dev() {
        return alarm_dev;
    }

    public void setAlarm_dev(String alarm_dev) {
        this.alarm_dev = alarm_dev;
    }

    public String getOutfire_dev() {
        return outfire_dev;
    }

    public void setOutfire_dev(String outfire_dev) {
        this.outfire_dev = outfire_dev;
    }

    public String getBuild_image() {
        return build_image;
    }

    public void setBuild_image(String build_image) {
        this.build_image = build_image;
    }

    public String getUpdate_flag() {
        return update_flag;
    }

    public void setUpdate_flag(String update_flag) {
        this.update_flag = update_flag;
    }
}
