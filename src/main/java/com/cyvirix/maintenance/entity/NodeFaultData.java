/*
 * Serializable holder for one node fault record: a serial number, summary text, receive time and
 * action, all stored as plain strings with no parsing or validation.
 */
package com.cyvirix.maintenance.entity;

import java.io.Serializable;

/**
 * 类描述：节点故障信息实体类<br/>
 */
public class NodeFaultData implements Serializable{
    private String alarm_sn;
    private String alarm_summary;
    /**
     * Kept as text; callers that sort or compare times must parse it themselves.
     */
    private String receive_time;
    private String action;
    public String getAlarm_sn() {
        return alarm_sn;
    }

    public void setAlarm_sn(String alarm_sn) {
        this.alarm_sn = alarm_sn;
    }

    public String getAlarm_summary() {
        return alarm_summary;
    }

    public void setAlarm_summary(String alarm_summary) {
        this.alarm_summary = alarm_summary;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
