/*
 * Holds one time bucket of device-state rates: a period label split into a type and a value, plus
 * alarm, fault and false-alarm percentages as floats. It is Serializable and has only the full
 * constructor, so each instance starts with all five values set; the setters allow later change.
 */
package com.cyvirix.dev_analysis.entity;

import java.io.Serializable;

public class DevState implements Serializable{
    /**
     * dateType and dateValue are kept apart; DevStateFragment joins them as value followed by type
     * to build one x-axis label.
     */
    private String dateType;
    private String dateValue;
    private float precent_alarm;
    private float precent_fault;
    private float precent_false;


    public DevState(String dateType, String dateValue, float precent_alarm, float precent_fault, float precent_false) {
        this.dateType = dateType;
        this.dateValue = dateValue;
        this.precent_alarm = precent_alarm;
        this.precent_fault = precent_fault;
        this.precent_false = precent_false;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getDateValue() {
        return dateValue;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public float getPrecent_alarm() {
        return precent_alarm;
    }

    public void setPrecent_alarm(float precent_alarm) {
        this.precent_alarm = precent_alarm;
    }

    public float getPrecent_fault() {
        return precent_fault;
    }

    public void setPrecent_fault(float precent_fault) {
        this.precent_fault = precent_fault;
    }

    public float getPrecent_false() {
        return precent_false;
    }

    public void setPrecent_false(float precent_false) {
        this.precent_false = precent_false;
    }
}
