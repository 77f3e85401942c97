/*
 * Holds one node's data as it passes between layers: names and ids, the monitor it belongs to,
 * alarm and fault counts, its subsystem type code and name, a picture with x and y marks, state
 * and value readings with a unit, and the bounds of its range. Every one of the eighteen fields is
 * a String with a matching getter and setter; no constructor is declared, so the default one
 * leaves all of them null.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

public class Node implements Serializable {
    private String node_name;
    private String shortname;
    private String monitorid;
    /**
     * The counts are text here, unlike the int counts in UserBaseInfo, so summing or comparing
     * them needs parsing, and a null or non-numeric value reaches the caller unchanged.
     */
    private String alarm_num;
    private String fault_num;
    private String node_id;
    private String node_info;

    private String sys_type_code;
    private String sys_type;
    private String pic_name;
    private String mark_x;
    private String mark_y;
    /**
     * curState and currentState are independent fields; setting one does not update the other, so
     * readers must pick the one their writer fills.
     */
    private String curState;
    private String currentValue;
    private String currentState;
    private String unit;
    /**
     * lowerBound and upperBound are not checked against each other or against currentValue; for
     * example lowerBound "10" with upperBound "5" is stored as given, so any range test belongs to
     * the caller after parsing.
     */
    private String lowerBound;
    private String upperBound;

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getSys_type_code() {
        return sys_type_code;
    }

    public void setSys_type_code(String sys_type_code) {
        this.sys_type_code = sys_type_code;
    }

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getAlarm_num() {
        return alarm_num;
    }

    public void setAlarm_num(String alarm_num) {
        this.alarm_num = alarm_num;
    }

    public String getFault_num() {
        return fault_num;
    }

    public void setFault_num(String fault_num) {
        this.fault_num = fault_num;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public String getSys_type() {
        return sys_type;
    }

    public void setSys_type(String sys_type) {
        this.sys_type = sys_type;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getMark_x() {
        return mark_x;
    }

    public void setMark_x(String mark_x) {
        this.mark_x = mark_x;
    }

    public String getMark_y() {
        return mark_y;
    }

    public void setMark_y(String mark_y) {
        this.mark_y = mark_y;
    }

    public String getCurState() {
        return curState;
    }

    public void setCurState(String curState) {
        this.curState = curState;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(String lowerBound) {
        this.lowerBound = lowerBound;
    }

    public String getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(String upperBound) {
        this.upperBound = upperBound;
    }
}
