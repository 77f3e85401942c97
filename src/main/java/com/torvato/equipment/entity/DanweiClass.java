/*
 * Serializable holder of one unit record made only of plain text fields. Every field is a String,
 * including counts, dates and minutes, so any arithmetic or date handling must parse them first.
 * Each getter returns its field unchanged and each setter overwrites it, with no checks or
 * defaults. It carries the same UserID, ShortName, Tel1, LOCATION, TelName1, jd and wd fields as
 * CFSUserCompany, plus many more.
 */
package com.torvato.equipment.entity;

import java.io.Serializable;

public class DanweiClass implements Serializable {

    /**
     * UserAutoID and UserID are held as separate text values; nothing in this class ties one to
     * the other.
     */
    private String UserAutoID;
    private String UserID;
    private String ShortName;
    private String FullName;
    private String Address;
    private String CenterName;
    /**
     * Devicecount is text, so comparisons or sums need it parsed; null or non-numeric values are
     * not checked here.
     */
    private String Devicecount;
    private String FireChief;
    private String ChiefTel;
    private String FIRETEAMCHIEF;
    private String FIRETEAMCHIEF_TEL;
    private String FIREMANAGER;
    private String FIREMANAGER_TEL;
    private String Tel1;
    private String UserMail;
    private String MonitorName;
    private String MonitorID;
    private String MonitorType;
    /**
     * InstDate is kept as raw text; no date format is enforced or parsed in this class.
     */
    private String InstDate;
    private String CommSoftName1;
    private String ControlManu;
    private String ControlType;
    private String CommMode;
    private String wd;
    private String jd;
    /**
     * breakMinutes likewise arrives as text, so any threshold test on it must convert it first.
     */
    private String breakMinutes;
    private String LOCATION;
    private String TelName1;
    
    

    public String getLOCATION() {
        return LOCATION;
    }

    /**
     * The parameter has the same name as the field LOCATION, so this. is needed; a bare assignment
     * would write the parameter to itself and leave the field unchanged.
     */
    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getTelName1() {
    	return TelName1;
    }

    /**
     * Same shadowing as setLOCATION: without this. the field would never change.
     */
    public void setTelName1(String TelName1) {
        this.TelName1 = TelName1;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getBreakMinutes() {
        return breakMinutes;
    }

    public void setBreakMinutes(String breakMinutes) {
        this.breakMinutes = breakMinutes;
    }

    public String getUserAutoID() {
        return UserAutoID;
    }

    /**
     * Here the parameter differs in case from the field, so the bare assignment reaches the field.
     */
    public void setUserAutoID(String userAutoID) {
        UserAutoID = userAutoID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCenterName() {
        return CenterName;
    }

    public void setCenterName(String centerName) {
        CenterName = centerName;
    }

    public String getDevicecount() {
        return Devicecount;
    }

    public void setDevicecount(String devicecount) {
        Devicecount = devicecount;
    }

    public String getFireChief() {
        return FireChief;
    }

    public void setFireChief(String fireChief) {
        FireChief = fireChief;
    }

    public String getChiefTel() {
        return ChiefTel;
    }

    public void setChiefTel(String chiefTel) {
        ChiefTel = chiefTel;
    }

    public String getFIRETEAMCHIEF() {
        return FIRETEAMCHIEF;
    }

    /**
     * The lowercase first letter of fIRETEAMCHIEF is what keeps the parameter distinct from the
     * field FIRETEAMCHIEF.
     */
    public void setFIRETEAMCHIEF(String fIRETEAMCHIEF) {
        FIRETEAMCHIEF = fIRETEAMCHIEF;
    }

    public String getFIRETEAMCHIEF_TEL() {
        return FIRETEAMCHIEF_TEL;
    }

    public void setFIRETEAMCHIEF_TEL(String fIRETEAMCHIEF_TEL) {
        FIRETEAMCHIEF_TEL = fIRETEAMCHIEF_TEL;
    }

    public String getFIREMANAGER() {
        return FIREMANAGER;
    }

    public void setFIREMANAGER(String fIREMANAGER) {
        FIREMANAGER = fIREMANAGER;
    }

    public String getFIREMANAGER_TEL() {
        return FIREMANAGER_TEL;
    }

    public void setFIREMANAGER_TEL(String fIREMANAGER_TEL) {
        FIREMANAGER_TEL = fIREMANAGER_TEL;
    }

    public String getTel1() {
        return Tel1;
    }

    public void setTel1(String tel1) {
        Tel1 = tel1;
    }

    public String getUserMail() {
        return UserMail;
    }

    /**
     * The parameter is named UserMail2, so UserMail here can only mean the field.
     */
    public void setUserMail(String UserMail2) {
        UserMail = UserMail2;
    }

    public String getMonitorName() {
        return MonitorName;
    }

    public void setMonitorName(String monitorName) {
        MonitorName = monitorName;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getMonitorType() {
        return MonitorType;
    }

    public void setMonitorType(String monitorType) {
        MonitorType = monitorType;
    }

    public String getInstDate() {
        return InstDate;
    }

    public void setInstDate(String instDate) {
        InstDate = instDate;
    }

    public String getCommSoftName1() {
        return CommSoftName1;
    }

    public void setCommSoftName1(String commSoftName1) {
        CommSoftName1 = commSoftName1;
    }

    public String getControlManu() {
        return ControlManu;
    }

    public void setControlManu(String controlManu) {
        ControlManu = controlManu;
    }

    public String getControlType() {
        return ControlType;
    }

    public void setControlType(String controlType) {
        ControlType = controlType;
    }

    public String getCommMode() {
        return CommMode;
    }

    public void setCommMode(String commMode) {
        CommMode = commMode;
    }

}
