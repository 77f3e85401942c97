/*
 * Serializable record for one unit in the fault list, filled through setters after construction.
 * The fragments pass it to FaultInfoActivity as the "unit" Intent extra, which relies on it being
 * Serializable.
 */
package com.cyvirix.maintenance.entity;

import java.io.Serializable;

/**
 * 类描述：故障单位实体类<br/>
 */
public class FaultUnit implements Serializable {
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * A primitive int, so it reads 0 until setNum is called, while the String fields stay null.
     */
    private int num;
    /**
     * The only constructor, so every instance needs a shortname up front; every other field is
     * left unset until its setter is called.
     */
    public FaultUnit(String shortname) {
        this.shortname = shortname;
    }
    private String userautoid;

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

    private String shortname;
    private String jd;
    private String wd;
    private String address;
    private String firechief;
    private String chieftel;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirechief() {
        return firechief;
    }

    public void setFirechief(String firechief) {
        this.firechief = firechief;
    }

    public String getChieftel() {
        return chieftel;
    }

    public void setChieftel(String chieftel) {
        this.chieftel = chieftel;
    }
}
