/*
 * Holds one fault record as a Serializable bean of String fields. GetFaultDailyBiz builds each
 * instance with Gson, which fills the fields whose names match the JSON keys; for example, the key
 * "faultsummary" sets faultsummary.
 */
package com.torvato.faultdaily.entity;

import com.util.Ignore;

import java.io.Serializable;

public class Fault_Daily implements Serializable {
    /**
     * com.util.Ignore is not a Gson annotation, so fromJson still fills UID when the reply has a
     * "UID" key.
     */
    @Ignore
    private String UID;
    private String faultnum;
    private String exfaulttime;
    private String faultsummary;
    private String nodeID;
    private String fd_cj_date;
    /**
     * Like UID, this is filled by Gson when an "ischeck" key is present, and otherwise stays null
     * until setIscheck.
     */
    @Ignore
    private String ischeck;

    public String getUID() {
        return UID;
    }

    /**
     * The parameter name is lower case but it sets UID, and Gson writes the field directly rather
     * than through this setter.
     */
    public void setUID(String uid) {
        this.UID = uid;
    }

    public String getFd_cj_date() {
        return fd_cj_date;
    }

    public void setFd_cj_date(String fd_cj_date) {
        this.fd_cj_date = fd_cj_date;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getFaultnum() {
        return faultnum;
    }

    public void setFaultnum(String faultnum) {
        this.faultnum = faultnum;
    }

    public String getExfaulttime() {
        return exfaulttime;
    }

    public void setExfaulttime(String exfaulttime) {
        this.exfaulttime = exfaulttime;
    }

    public String getFaultsummary() {
        return faultsummary;
    }

    public void setFaultsummary(String faultsummary) {
        this.faultsummary = faultsummary;
    }

    public String getNodeID() {
        return nodeID;
    }

    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }
}
