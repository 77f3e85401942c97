/*
 * Holds one element of the report JSON array when companyTypeLevel is "私营企业"; Gson fills the
 * fields by reflection, matching each JSON key to a field name exactly.
 */
package com.cyvirix.report_froms.entity;

import java.io.Serializable;

public class UnitFrom implements Serializable {

    /**
     * Stays null when the element has no matching key.
     */
    private String todate;
    /**
     * Integer counters stay 0 when their key is absent, so a missing key and a real zero cannot be
     * told apart. Renaming any field breaks its match with the JSON key.
     */
    private int total;
    private int fire_num;
    private int fire_tmp_num;
    private int false_num;
    private int fault_num;
    private int run_num;
    private String baoming;

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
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

    public String getBaoming() {
        return baoming;
    }

    public void setBaoming(String baoming) {
        this.baoming = baoming;
    }
}
