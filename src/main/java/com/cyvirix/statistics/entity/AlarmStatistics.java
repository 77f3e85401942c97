/*
 * Holds one row of alarm counts: a date label and three integer tallies. The alarm list adapter
 * shows these rows, and the trend charts split each row's tallies into three line series.
 */
package com.cyvirix.statistics.entity;

import java.io.Serializable;

public class AlarmStatistics implements Serializable{

    /**
     * A row whose date is 合计 is a summary row, and the trend charts skip it.
     */
    private String date;
    private int fire_num;
    private int false_num;
    private int fault_num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getFire_num() {
        return fire_num;
    }

    public void setFire_num(int fire_num) {
        this.fire_num = fire_num;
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
}
