package com.torvato.jiance.entity;

import java.io.Serializable;

public class MinDev implements Serializable {
    private String AlarmTime;
    private String TelSendTime;
    private String DevID;
    private String DevName;
    private String DevAddress;
    private String AlarmInfo;

    public String getAlarmTime() {
        return AlarmTime;
    }

    public void setAlarmTime(String AlarmTime) {
        this.AlarmTime = AlarmTime;
    }

    public String getTelSendTime() {
        return TelSendTime;
    }

    public void setTelSendTime(String TelSendTime) {
        this.TelSendTime = TelSendTime;
    }

    public String getDevID() {
        return DevID;
    }

    public void setDevID(String DevID) {
        this.DevID = DevID;
    }

    public String getDevName() {
        return DevName;
    }

    public void setDevName(String DevName) {
        this.DevName = DevName;
    }

    public String getDevAddress() {
        return DevAddress;
    }

    public void setDevAddress(String DevAddress) {
        this.DevAddress = DevAddress;
    }

    public String getAlarmInfo() {
        return AlarmInfo;
    }

    public void setAlarmInfo(String AlarmInfo) {
        this.AlarmInfo = AlarmInfo;
    }
}
