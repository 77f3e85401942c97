/*
 * Extends FireCompanyData with a location name and four int counters, so it can appear in the
 * FireCompanyData lists that IGetLocationInfoBiz returns.
 */
package com.cyvirix.FireCompany.entity;

public class FireCompany extends FireCompanyData{
    private String location;
    /**
     * The counters are primitive ints that default to 0 when unset; false_num is an int here but a
     * String in FalseDateData.
     */
    private int message_num;
    private int tmp;
    private int fire;
    private int false_num;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public int getTmp() {
        return tmp;
    }

    public void setTmp(int tmp) {
        this.tmp = tmp;
    }

    public int getFire() {
        return fire;
    }

    public void setFire(int fire) {
        this.fire = fire;
    }

    public int getFalse_num() {
        return false_num;
    }

    public void setFalse_num(int false_num) {
        this.false_num = false_num;
    }
}
