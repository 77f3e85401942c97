/*
 * Holds one monitoring record as a mutable bean of eighteen String fields and one int field, idx,
 * each read and written through a plain getter and setter that only stores or returns the value,
 * with no validation or conversion. Nothing in the class links one field to another, so callers
 * fill whichever values they need, an unset String reads null and idx reads 0.
 */
package com.torvato.office.entity;

public class MonitorBean {
    private String rowNumber;
    private String MonitorID;
    /**
     * monitorname and MonitorName are two separate fields that differ only in case: setmonitorname
     * changes nothing that getMonitorName returns, and setMonitorName leaves getmonitorname
     * unchanged.
     */
    private String monitorname;
    private String ChannelID;
    private String ChannelName;
    private String TDID;
    private String ChannelInfo;
    private String CategoryID;
    private String ProID;
    private String Subsys;
    private String istype;
    /**
     * Under JavaBeans naming, getMonitorName yields a property called monitorName and
     * getmonitorname yields one called monitorname, so introspection sees them as two properties.
     */
    private String MonitorName;
    private String Polling_SN;
    private String Send_Name;
    private String Operator;
    private String Polling_Time;
    private String Polling_Result;


    public String getRowNumber() {
        return rowNumber;
    }
    public void setRowNumber(String rowNumber) {
        this.rowNumber = rowNumber;
    }
    public String getMonitorID() {
        return MonitorID;
    }
    public void setMonitorID(String monitorID) {
        // Assigns without this because the parameter's lowercase m keeps it from shadowing the
        // field MonitorID.
        MonitorID=monitorID;
    }

    public String getmonitorname(){return monitorname;}
    public void setmonitorname(String monitorname){this.monitorname = monitorname;}
    public String getChannelID() {
        return ChannelID;
    }
    public void setChannelID(String channelID) {
        this.ChannelID=channelID;
    }
    public String getChannelName() {
        return ChannelName;
    }
    public void setChannelName(String channelName) {
        this.ChannelName=channelName;
    }
    public String getChannelInfo() {
        return ChannelInfo;
    }
    public void setChannelInfo(String channelInfo) {
        this.ChannelInfo=channelInfo;
    }
    public String getCategoryID() {
        return CategoryID;
    }
    public void setCategoryID(String categoryID) {
        this.CategoryID=categoryID;
    }
    public String getProID() {
        return ProID;
    }
    public void setProID(String proID) {
        this.ProID=proID;
    }
    public String getTDID() {
        return TDID;
    }
    public void setTDID(String tdid) {
        this.TDID=tdid;
    }
    public String getSubsys() {
        return Subsys;
    }
    public void setSubsys(String subsys) {
        this.Subsys=subsys;
    }
    public String getIstype() {
        return istype;
    }
    public void setIstype(String istype) {
        this.istype=istype;
    }
    public String getMonitorName() {
        return MonitorName;
    }
    public void setMonitorName(String monitorName) {
        this.MonitorName=monitorName;
    }
    public String getPolling_SN() {
        return Polling_SN;
    }
    public void setPolling_SN(String pollingSN) {
        this.Polling_SN=pollingSN;
    }
    public String getSend_Name() {
        return Send_Name;
    }
    public void setSend_Name(String sendName) {
        this.Send_Name=sendName;
    }
    public String getOperator() {
        return Operator;
    }
    public void setOperator(String operator) {
        this.Operator=operator;
    }
    public String getPolling_Time() {
        return Polling_Time;
    }
    public void setPolling_Time(String pollingTime) {
        this.Polling_Time=pollingTime;
    }
    public String getPolling_Result() {
        return Polling_Result;
    }
    public void setPolling_Result(String pollingResult) {
        this.Polling_Result=pollingResult;
    }
    public String getOn_off() {
        return on_off;
    }
    public void setOn_off(String on_off) {
        this.on_off=on_off;
    }
    /**
     * idx is a primitive, so it reads 0 until setIdx runs, unlike the String fields, which read
     * null.
     */
    public int getIdx() {
        return idx;
    }
    public void setIdx(int idx) {
        this.idx=idx;
    }
    /**
     * Declared after the accessors that use them; Java resolves fields across the whole class
     * body, so this placement changes nothing.
     */
    private String on_off;
    private int idx;



}
