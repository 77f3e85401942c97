/*
 * Holds one maintenance-contract project as twenty string fields with matching getters and
 * setters. The fields cover ids, customer, project name and address, the design, construction and
 * debugging parties, acceptance data, contacts, building figures and an archive id. The class is
 * Serializable without a serialVersionUID, so changing its fields makes earlier serialized copies
 * unreadable. Nothing converts or validates: numeric-looking values stay text, and unset fields
 * stay null.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

/**
 * 功能：维保合同项目信息
 */
public class CFS_WB_Project implements Serializable {

    /**
     * The id is a String like every other field here, so comparisons on it must use equals, not
     * ==.
     */
    private String ID;//项目ID
    private String RFID_SB_ID;//消防主机ID
    private String Entrustment_unit;//委托单位

    /**
     * Nothing here keeps shortname and userautoid consistent with each other or with
     * Entrustment_unit.
     */
    private String shortname;//客户简称
    private String userautoid;//客户编码

    private String Project_Name;//工程名称
    private String Project_Address;//工程地址

    private String Design_Unit;//设计单位
    private String Construction_Unit;//施工单位
    private String Debug_Unit;//调试单位
    private String Acceptance_Record;//验收记录
    private String Acceptance_Date;//最近一次调试时间
    private String Acceptance_Num;//合同编号

    private String firechief;//联系人
    private String Person_name;//责任人
    private String chieftel;//联系人电话

    /**
     * Building figures are held as strings, so "12" is never checked as a number. As text, "12"
     * sorts before "9", so arithmetic or ordering requires parsing first.
     */
    private String BUILD_FLOORS;//建筑层数
    private String BUILD_AREA;//建筑面积
    private String BUILD_HEIGHT;//建筑高度

    private String UPLOAD_NAME;//电子档案id

    public String getBUILD_HEIGHT() {
        return BUILD_HEIGHT;
    }

    /**
     * this. is needed because the parameter has exactly the field's name. Without it, the setter
     * would assign the parameter to itself and leave the field null; the same holds for every
     * setter written this way.
     */
    public void setBUILD_HEIGHT(String BUILD_HEIGHT) {
        this.BUILD_HEIGHT = BUILD_HEIGHT;
    }

    public String getBUILD_AREA() {
        return BUILD_AREA;
    }

    public void setBUILD_AREA(String BUILD_AREA) {
        this.BUILD_AREA = BUILD_AREA;
    }

    public String getBUILD_FLOORS() {
        return BUILD_FLOORS;
    }

    public void setBUILD_FLOORS(String BUILD_FLOORS) {
        this.BUILD_FLOORS = BUILD_FLOORS;
    }

    public String getPerson_name() {
        return Person_name;
    }

    /**
     * Here the parameter person_name differs from the field Person_name in case, so the
     * unqualified assignment writes the field.
     */
    public void setPerson_name(String person_name) {
        Person_name = person_name;
    }

    public String getUPLOAD_NAME() {
        return UPLOAD_NAME;
    }

    public void setUPLOAD_NAME(String UPLOAD_NAME) {
        this.UPLOAD_NAME = UPLOAD_NAME;
    }

    public String getEntrustment_unit() {
        return Entrustment_unit;
    }

    public void setEntrustment_unit(String entrustment_unit) {
        Entrustment_unit = entrustment_unit;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProject_Name() {
        return Project_Name;
    }

    public void setProject_Name(String project_Name) {
        Project_Name = project_Name;
    }

    public String getProject_Address() {
        return Project_Address;
    }

    public void setProject_Address(String project_Address) {
        Project_Address = project_Address;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getFirechief() {
        return firechief;
    }

    public void setFirechief(String firechief) {
        this.firechief = firechief;
    }

    public String getChieftel() {
        return chieftel;
    }

    public void setChieftel(String chieftel) {
        this.chieftel = chieftel;
    }

    public String getDesign_Unit() {
        return Design_Unit;
    }

    public void setDesign_Unit(String design_Unit) {
        Design_Unit = design_Unit;
    }

    public String getConstruction_Unit() {
        return Construction_Unit;
    }

    public void setConstruction_Unit(String construction_Unit) {
        Construction_Unit = construction_Unit;
    }

    public String getDebug_Unit() {
        return Debug_Unit;
    }

    public void setDebug_Unit(String debug_Unit) {
        Debug_Unit = debug_Unit;
    }

    public String getAcceptance_Record() {
        return Acceptance_Record;
    }

    public void setAcceptance_Record(String acceptance_Record) {
        Acceptance_Record = acceptance_Record;
    }

    public String getAcceptance_Date() {
        return Acceptance_Date;
    }

    public void setAcceptance_Date(String acceptance_Date) {
        Acceptance_Date = acceptance_Date;
    }

    public String getAcceptance_Num() {
        return Acceptance_Num;
    }

    public void setAcceptance_Num(String acceptance_Num) {
        Acceptance_Num = acceptance_Num;
    }

    public String getRFID_SB_ID() {
        return RFID_SB_ID;
    }

    public void setRFID_SB_ID(String RFID_SB_ID) {
        this.RFID_SB_ID = RFID_SB_ID;
    }
}
