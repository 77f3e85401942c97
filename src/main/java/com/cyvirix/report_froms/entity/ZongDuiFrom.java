/*
 * Holds one element of the report JSON array for any companyTypeLevel other than "支队", "大队" or
 * "私营企业", including an empty level. GetFromBiz stores the parsed list under the "zongdui" map key.
 */
package com.cyvirix.report_froms.entity;

import java.io.Serializable;

public class ZongDuiFrom implements Serializable{

    /**
     * The only String field: it stays null if the element carries no such key, unlike the int
     * counters, which fall back to 0.
     */
    private String location;
    /**
     * Gson fills these by exact field name, so each must keep the spelling of its JSON key. Of the
     * three row types, only this one has sjdw, usercount and monitorcount, so a view reading them
     * needs the "zongdui" list.
     */
    private int nodecount;
    private int total;
    private int fire_num;
    private int fire_tmp_num;
    private int false_num;
    private int fault_num;
    private int run_num;
    private int yibaoming;
    private int nobaoming;
    private int jiangshihu;
    /**
     * A value outside the int range makes Gson throw inside GetFromBiz's parse loop, so that reply
     * produces no map at all.
     */
    private int sjdw;
    private int usercount;
    private int monitorcount;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getNodecount() {
        return nodecount;
    }

    public void setNodecount(int nodecount) {
        this.nodecount = nodecount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFire_num() {
        return fire_num;
    }

    public void setFire_num(int fire_num) {
        this.fire_num = fire_num;
    }

    public int getFire_tmp_num() {
        return fire_tmp_num;
    }

    public void setFire_tmp_num(int fire_tmp_num) {
        this.fire_tmp_num = fire_tmp_num;
    }

    public int getFalse_num() {
        return false_num;
    }

    public void setFalse_num(int false_num) {
        this.false_num = false_num;
    }

    public int getFault_num() {
        return fault_num;
    }

    public void setFault_num(int fault_num) {
        this.fault_num = fault_num;
    }

    public int getRun_num() {
        return run_num;
    }

    public void setRun_num(int run_num) {
        this.run_num = run_num;
    }

    public int getYibaoming() {
        return yibaoming;
    }

    public void setYibaoming(int yibaoming) {
        this.yibaoming = yibaoming;
    }

    public int getNobaoming() {
        return nobaoming;
    }

    public void setNobaoming(int nobaoming) {
        this.nobaoming = nobaoming;
    }

    public int getJiangshihu() {
        return jiangshihu;
    }

    public void setJiangshihu(int jiangshihu) {
        this.jiangshihu = jiangshihu;
    }

    public int getSjdw() {
        return sjdw;
    }

    public void setSjdw(int sjdw) {
        this.sjdw = sjdw;
    }

    public int getUsercount() {
        return usercount;
    }

    public void setUsercount(int usercount) {
        this.usercount = usercount;
    }

    public int getMonitorcount() {
        return monitorcount;
    }

    public void setMonitorcount(int monitorcount) {
        this.monitorcount = monitorcount;
    }
}
