package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

public class UnitMaintenanceInfo implements Serializable {
    private String userautoid;
    private String unit_name;
    private String name;
    private String tel;
    private String wb_num;
    private String wx_num;

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWb_num() {
        return wb_num;
    }

    public void setWb_num(String wb_num) {
        this.wb_num = wb_num;
    }

    public String getWx_num() {
        return wx_num;
    }

    public void setWx_num(String wx_num) {
        this.wx_num = wx_num;
    }
}
