/*
 * Plain Serializable holder for device counts under one name: total devices, units, and how many
 * devices are in alarm, fault or false-alarm state. Only the implicit no-argument constructor
 * exists, so each count starts at zero and the name at null until a setter runs.
 */
package com.cyvirix.dev_analysis.entity;

import java.io.Serializable;

public class DeviceStatistics implements Serializable{
    /**
     * The setters store any int as given, negative included; no check ties the alarm, fault and
     * false-alarm counts to dev_num.
     */
    private int dev_alarm_num;
    private int dev_false_num;
    private int unit_num;
    private String name;
    private int dev_num;
    private int dev_fault_num;

    public int getDev_alarm_num() {
        return dev_alarm_num;
    }

    public void setDev_alarm_num(int dev_alarm_num) {
        this.dev_alarm_num = dev_alarm_num;
    }

    public int getDev_false_num() {
        return dev_false_num;
    }

    public void setDev_false_num(int dev_false_num) {
        this.dev_false_num = dev_false_num;
    }

    public int getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(int unit_num) {
        this.unit_num = unit_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDev_num() {
        return dev_num;
    }

    public void setDev_num(int dev_num) {
        this.dev_num = dev_num;
    }

    public int getDev_fault_num() {
        return dev_fault_num;
    }

    public void setDev_fault_num(int dev_fault_num) {
        this.dev_fault_num = dev_fault_num;
    }
}
