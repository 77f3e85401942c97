/*
 * Holds nine String properties, each with a getter and setter and no validation or conversion.
 * Because the class implements Serializable without declaring serialVersionUID, the runtime
 * derives that ID from the class shape, so adding or removing a field changes it.
 */
package com.torvato.datahandling.analyse;

import java.io.Serializable;

public class cxsplist implements Serializable{

    private String NVSCompany;
    private String DevID;
    private String Channel;
    private String SerIP;
    private String SerOPName;
    private String SerOPPass;
    private String Remark;
    private String SerOPart;
    private String userID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSerOPart() {
        return SerOPart;
    }

    public void setSerOPart(String serOPart) {
        SerOPart = serOPart;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSerIP() {
        return SerIP;
    }

    public void setSerIP(String serIP) {
        SerIP = serIP;
    }

    public String getSerOPName() {
        return SerOPName;
    }

    public void setSerOPName(String serOPName) {
        SerOPName = serOPName;
    }

    public String getSerOPPass() {
        return SerOPPass;
    }

    public void setSerOPPass(String serOPPass) {
        SerOPPass = serOPPass;
    }

    public String getNVSCompany() {
        return NVSCompany;
    }

    public void setNVSCompany(String NVSCompany) {
        // Here the parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay unchanged.
        this.NVSCompany = NVSCompany;
    }

    public String getDevID() {
        return DevID;
    }

    public void setDevID(String devID) {
        DevID = devID;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }
}
