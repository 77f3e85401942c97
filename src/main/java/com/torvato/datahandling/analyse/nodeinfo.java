/*
 * Serializable holder for eight String properties with getter and setter pairs. Setters assign the
 * fields directly, and no value is parsed, trimmed or validated.
 */
package com.torvato.datahandling.analyse;

import java.io.Serializable;

public class nodeinfo implements Serializable{
    private String Node_id;
    private String MonitorID;
    private String Node_Name;
    private String Node_Info;
    /**
     * Mark_X and Mark_Y are stored as Strings rather than numbers, so callers must do any numeric
     * parsing themselves, and a non-numeric value is accepted here without complaint.
     */
    private String Mark_X;
    private String Mark_Y;
    private String PicFileName;
    private String PicName;

    public String getNode_id() {
        return Node_id;
    }

    public void setNode_id(String node_id) {
        Node_id = node_id;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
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

    public String getMark_X() {
        return Mark_X;
    }

    public void setMark_X(String mark_X) {
        Mark_X = mark_X;
    }

    public String getMark_Y() {
        return Mark_Y;
    }

    public void setMark_Y(String mark_Y) {
        Mark_Y = mark_Y;
    }

    public String getPicFileName() {
        return PicFileName;
    }

    public void setPicFileName(String picFileName) {
        PicFileName = picFileName;
    }

    public String getPicName() {
        return PicName;
    }

    public void setPicName(String picName) {
        PicName = picName;
    }
}
