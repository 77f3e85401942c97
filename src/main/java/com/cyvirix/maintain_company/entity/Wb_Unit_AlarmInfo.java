/*
 * Carries four text values for one alarm row through plain accessors. Unlike WbAlarmInfo, its
 * field names are all lowercase, so each setter writes through this.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

public class Wb_Unit_AlarmInfo implements Serializable {
    private String monitorid;
    private String node_num;
    private String node_info;
    /**
     * Held as a string, so totals or comparisons need the caller to parse it, and a null or
     * non-numeric value passes through unchanged.
     */
    private String num;

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getNode_num() {
        return node_num;
    }

    public void setNode_num(String node_num) {
        this.node_num = node_num;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
