package com.cyvirix.NetWorkingInfo.entity;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {
    private String userautoid;
    private String userid;
    private String shortName;
    private String contact;
    private String contact_tel;
    private String address;
    private String devicecount;
    private String jd;
    private String wd;

    public String getUserautoid() {
        return userautoid;
    }

    public String getUserid() {
        return userid;
    }

    public String getShortName() {
        return shortName;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public String getAddress() {
        return address;
    }

    public String getDevicecount() {
        return devicecount;
    }

    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }
}
