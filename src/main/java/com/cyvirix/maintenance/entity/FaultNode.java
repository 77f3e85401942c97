/*
 * Plain serializable holder for one monitoring node: five text fields, each read and written only
 * through its getter and setter, with no checks, defaults or conversions, so every field stays
 * null until it is set.
 */
package com.cyvirix.maintenance.entity;

import java.io.Serializable;

/**
 * 类描述：监测节点实体类<br/>
 */
public class FaultNode implements Serializable {

    private String monitorid;
    private String node_id;
    private String Node_Name;
    private String Node_Info;
    /**
     * Kept as text, unlike the int counter in FaultUnit, so any arithmetic on it needs parsing
     * first.
     */
    private String num;

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getNode_Name() {
        return Node_Name;
    }

    public void setNode_Name(String node_Name) {
        Node_Name = node_Name;
    }

    public String getNode_Info() {
        return Node_Info;
    }

    public void setNode_Info(String node_Info) {
        Node_Info = node_Info;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
