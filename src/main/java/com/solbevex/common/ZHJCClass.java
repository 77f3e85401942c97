package com.solbevex.common;

/**
 * 综合监测：单位信息及各子系统数量
 */
public class ZHJCClass {
    private String zs;
    private String subsystype;
    private String sub;
    private String userid;
    private String ShortName;
    private String Address;
    private String TelName;
    private String Tel;
    private String FireChief;
    private String ChiefTel;
    private String jd;
    private String wd;
    private String usertype;

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getSubsystype() {
        return subsystype;
    }

    public void setSubsystype(String subsystype) {
        this.subsystype = subsystype;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getTelName() {
        return TelName;
    }

    public void setTelName(String TelName) {
        this.TelName = TelName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getFireChief() {
        return FireChief;
    }

    public void setFireChief(String FireChief) {
        this.FireChief = FireChief;
    }

    public String getChiefTel() {
        return ChiefTel;
    }

    public void setChiefTel(String ChiefTel) {
        this.ChiefTel = ChiefTel;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
