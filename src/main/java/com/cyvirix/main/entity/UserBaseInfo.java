/*
 * Holds device statistics for one id and short name within one subsystem: the subsystem type with
 * its name and short name, a device total split into normal, fault and alarm devices, alarm_num
 * and fault_num counts, and online and offline device counts. Values arrive through the
 * eleven-argument constructor or through setters; the class computes nothing from them and does
 * not check that they agree, for example that normal, fault and alarm devices add up to dev_num.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {
    private String userautoid;
    private String shortname;
    private String subsystype;
    private String subsystypename;
    /**
     * All counts are ints, so an unset count reads as 0 and cannot be told apart from a real zero.
     */
    private int dev_num;
    private int normal_dev_num;
    private int fault_dev_num;
    private int alarm_dev_num;
    private int alarm_num;
    private int fault_num;
    private String sysshortname;

    private int online_num;//联网设备上线数
    private int offline_num;//联网设备下线数

    public int getOnline_num() {
        return online_num;
    }

    public void setOnline_num(int online_num) {
        this.online_num = online_num;
    }

    public int getOffline_num() {
        return offline_num;
    }

    public void setOffline_num(int offline_num) {
        this.offline_num = offline_num;
    }

    /**
     * Parameter order differs from field order: sysshortname is the fifth argument, right after
     * subsystypename, though it is assigned last. online_num and offline_num are not parameters,
     * so they stay 0 until their setters are called.
     */
    public UserBaseInfo(String userautoid, String shortname, String subsystype, String subsystypename, String sysshortname,
                        int dev_num, int normal_dev_num, int fault_dev_num, int alarm_dev_num,
                        int alarm_num, int fault_num) {
        this.userautoid = userautoid;
        this.shortname = shortname;
        this.subsystype = subsystype;
        this.subsystypename = subsystypename;
        this.dev_num = dev_num;
        this.normal_dev_num = normal_dev_num;
        this.fault_dev_num = fault_dev_num;
        this.alarm_dev_num = alarm_dev_num;
        this.alarm_num = alarm_num;
        this.fault_num = fault_num;
        this.sysshortname = sysshortname;
    }

    /**
     * Leaves every String null and every count 0, for code that fills the object through setters.
     */
    public UserBaseInfo() {
    }

    public String getSysshortname() {
        return sysshortname;
    }

    public void setSysshortname(String sysshortname) {
        this.sysshortname = sysshortname;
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

    public String getSubsystype() {
        return subsystype;
    }

    public void setSubsystype(String subsystype) {
        this.subsystype = subsystype;
    }

    public String getSubsystypename() {
        return subsystypename;
    }

    public void setSubsystypename(String subsystypename) {
        this.subsystypename = subsystypename;
    }

    public int getDev_num() {
        return dev_num;
    }

    public void setDev_num(int dev_num) {
        this.dev_num = dev_num;
    }

    public int getNormal_dev_num() {
        return normal_dev_num;
    }

    public void setNormal_dev_num(int normal_dev_num) {
        this.normal_dev_num = normal_dev_num;
    }

    public int getFault_dev_num() {
        return fault_dev_num;
    }

    public void setFault_dev_num(int fault_dev_num) {
        this.fault_dev_num = fault_dev_num;
    }

    public int getAlarm_dev_num() {
        return alarm_dev_num;
    }

    public void setAlarm_dev_num(int alarm_dev_num) {
        this.alarm_dev_num = alarm_dev_num;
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
}
