package com.torvato.beidaihe.entity;

import java.io.Serializable;

public class CFS_JX_Unit implements Serializable {
    private String companyCode;
    private String companySName;
    private String companyAddress;
    private String companyContact;
    private String companyTel;
    private String companyType;
    private String companyTypeLevel;
    private String jd;
    private String wd;
    private String location;
    private String ccl_datetime;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanySName() {
        return companySName;
    }

    public void setCompanySName(String companySName) {
        this.companySName = companySName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyContact() {
        return companyContact;
    }

    public void setCompanyContact(String companyContact) {
        this.companyContact = companyContact;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyTypeLevel() {
        return companyTypeLevel;
    }

    public void setCompanyTypeLevel(String companyTypeLevel) {
        this.companyTypeLevel = companyTypeLevel;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCcl_datetime() {
        return ccl_datetime;
    }

    public void setCcl_datetime(String ccl_datetime) {
        this.ccl_datetime = ccl_datetime;
    }
}
