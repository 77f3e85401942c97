/*
 * Holds one project record as twenty-one string fields with bean accessors. Every value is kept as
 * text, including BUILD_HEIGHT, BUILD_AREA and BUILD_FLOORS, so any arithmetic or range check
 * belongs to the caller. No method here derives, validates or combines fields.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

/**
 * Property names seen through JavaBeans introspection follow the accessor names. getID and
 * getUPLOAD_NAME keep ID and UPLOAD_NAME because their first two letters are uppercase, while
 * getPerson_name gives person_name, so anything keyed on property names must use those exact
 * forms.
 */
public class WbProject implements Serializable {
    private String Person_name;
    /**
     * Stored as text, so a height of 24.5 stays the string "24.5". Comparing such values as
     * strings orders "100" before "24.5".
     */
    private String BUILD_HEIGHT;
    private String BUILD_AREA;
    private String BUILD_FLOORS;
    private String RFID_SB_ID;
    /**
     * ID and RFID_SB_ID are separate strings; no code here keeps them related.
     */
    private String ID;
    private String Project_Name;
    private String Project_Address;
    private String shortname;   //终端名称
    private String UPLOAD_NAME;
    private String userautoid;  //终端单位auto_id
    private String firechief;   //终端负责人
    private String chieftel;    //终端负责人电话
    private String Design_Unit;
    private String Construction_Unit;
    private String Debug_Unit;
    private String Acceptance_Record;
    /**
     * Free text like the other dates in these beans; no format is enforced on set or get.
     */
    private String Acceptance_Date;
    private String Acceptance_Num;
    private String Entrustment_unit;
    /**
     * Its setter uses this. because the parameter shares the field's exact name. The same holds
     * for the UPLOAD_NAME, BUILD_ and RFID_SB_ID setters.
     */
    private String wb_qx;
    public String getPerson_name() {
        return Person_name;
    }

    /**
     * Setters without this. depend on the parameter differing in case from the field, as
     * person_name does from Person_name. Giving the parameter the field's exact name would make
     * the line assign the parameter to itself.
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

    public String getWb_qx() {
        return wb_qx;
    }

    public void setWb_qx(String wb_qx) {
        this.wb_qx = wb_qx;
    }

    public String getBUILD_HEIGHT() {
        return BUILD_HEIGHT;
    }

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
