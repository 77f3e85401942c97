/*
 * A serializable bean for one device record, holding nine string fields with getters and setters
 * and no logic; each value is null until set.
 */
package com.torvato.video.entity;

import java.io.Serializable;

public class cfs_mointorbean implements Serializable{
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits; changing it makes deserializing older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 19373229696790640L;

    private  String  MonitorID;			//': '设备ID',
    private  String  MonitorName;			//': '显控设备名称',
    private  String  FireCompany ;		//': '所属单位名称',
    private  String  CommSoftName1 ;		//': '通信协议1',
    private  String  CommMode ;			//': '通信模式',
    private  String  spip ;		        //': '服务器IP',
    private  String  spuser ;		    //': '用户名',
    private  String  sppwd ;	         //': '密码',
    private   String type;               //': '设备类型',

    /**
     * The explicit public no-argument constructor keeps bean-style creation by reflection working
     * even if another constructor is added later.
     */
    public cfs_mointorbean() {
    }

    public String getMonitorID() {
        return MonitorID;
    }

    /**
     * Capitalized fields differ from their parameters only in case, so these setters assign
     * without this; spip, spuser, sppwd and type share the parameter's exact name and need this.
     */
    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getMonitorName() {
        return MonitorName;
    }

    public void setMonitorName(String monitorName) {
        MonitorName = monitorName;
    }

    public String getFireCompany() {
        return FireCompany;
    }

    public void setFireCompany(String fireCompany) {
        FireCompany = fireCompany;
    }

    public String getCommSoftName1() {
        return CommSoftName1;
    }

    public void setCommSoftName1(String commSoftName1) {
        CommSoftName1 = commSoftName1;
    }

    public String getCommMode() {
        return CommMode;
    }

    public void setCommMode(String commMode) {
        CommMode = commMode;
    }

    public String getSpip() {
        return spip;
    }

    public void setSpip(String spip) {
        this.spip = spip;
    }

    public String getSpuser() {
        return spuser;
    }

    public void setSpuser(String spuser) {
        this.spuser = spuser;
    }

    public String getSppwd() {
        return sppwd;
    }

    public void setSppwd(String sppwd) {
        this.sppwd = sppwd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
