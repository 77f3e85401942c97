/*
 * Holds one contract record as thirteen string fields exposed through getter and setter pairs.
 * Nothing validates, parses or links the values, so the signing, start, end and audit dates stay
 * as whatever text was set.
 */
package com.cyvirix.maintain_company.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the runtime computes one from the class structure, so
 * changing the fields stops objects serialized before the change from being read back.
 */
public class WbContract implements Serializable {
    private String ShortName;
    private String Contract_Num;
    private String Contract_Name;
    /**
     * Only contract_state starts in lowercase, and its setter uses this. because its parameter has
     * the same name. The other setters rely on the case difference between field and parameter.
     */
    private String contract_state;
    /**
     * Start and end dates are unrelated strings here; nothing checks that the end falls after the
     * start.
     */
    private String Sign_Date;
    private String Start_Date;
    private String End_Date;
    private String Remarks;
    private String FileName;
    private String FireChief;
    private String Audit_Name;
    private String Audit_Date;
    private String Person_Name;

    public String getContract_Num() {
        return Contract_Num;
    }

    public void setContract_Num(String contract_Num) {
        Contract_Num = contract_Num;
    }

    public String getContract_Name() {
        return Contract_Name;
    }

    public void setContract_Name(String contract_Name) {
        Contract_Name = contract_Name;
    }

    public String getContract_state() {
        return contract_state;
    }

    public void setContract_state(String contract_state) {
        this.contract_state = contract_state;
    }

    public String getSign_Date() {
        return Sign_Date;
    }

    public void setSign_Date(String sign_Date) {
        Sign_Date = sign_Date;
    }

    public String getStart_Date() {
        return Start_Date;
    }

    public void setStart_Date(String start_Date) {
        Start_Date = start_Date;
    }

    public String getEnd_Date() {
        return End_Date;
    }

    public void setEnd_Date(String end_Date) {
        End_Date = end_Date;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFireChief() {
        return FireChief;
    }

    public void setFireChief(String fireChief) {
        FireChief = fireChief;
    }

    public String getAudit_Name() {
        return Audit_Name;
    }

    public void setAudit_Name(String audit_Name) {
        Audit_Name = audit_Name;
    }

    public String getAudit_Date() {
        return Audit_Date;
    }

    public void setAudit_Date(String audit_Date) {
        Audit_Date = audit_Date;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

}
