/*
 * Carries one alarm entry as four text fields read and written through bean accessors, with no
 * parsing or validation.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

public class WbAlarmInfo implements Serializable {
    private String MonitorID;
    private String Node_Num;
    private String Alarm_Summary;
    private String Receive_time;

    public String getMonitorID() {
        return MonitorID;
    }

    /**
     * The field names are capitalised and the parameters are not, so the assignment reaches the
     * field without this. Renaming a parameter to match its field exactly would turn it into a
     * self-assignment that leaves the field unchanged.
     */
    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getNode_Num() {
        return Node_Num;
    }

    public void setNode_Num(String node_Num) {
        Node_Num = node_Num;
    }

    public String getAlarm_Summary() {
        return Alarm_Summary;
    }

    public void setAlarm_Summary(String alarm_Summary) {
        Alarm_Summary = alarm_Summary;
    }

    public String getReceive_time() {
        return Receive_time;
    }

    public void setReceive_time(String receive_time) {
        Receive_time = receive_time;
    }
}
