/*
 * Holds one record of fifteen String fields with getters and setters that only store and return
 * values, declarations interleaved with the accessors; nothing is validated, and unset fields read
 * null. Fields such as d_userName, servicePoint, satisfiedPoint, judegeContent, s_problem,
 * s_method and s_status share names with SignHistoryItem, yet the two classes are separate types
 * and nothing here converts one into the other.
 */
package com.torvato.office.entity;

public class SignItem {
    /**
     * userName and d_userName are distinct fields, as are userCode and d_userCode; each setter
     * writes only its own field.
     */
    private String userName;
    private String userCode;
    private String userEmail;

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName=userName;
    }
    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode=userCode;
    }
    public String getUserEmail() {
        return userEmail;
    }
    public void setUserEmail(String userEmail) {
        this.userEmail=userEmail;
    }
    public String getUserMobile() {
        return userMobile;
    }
    public void setUserMobile(String userMobile) {
        this.userMobile=userMobile;
    }
    public String getUser_photo() {
        return user_photo;
    }
    public void setUser_photo(String user_photo) {
        this.user_photo=user_photo;
    }

    /**
     * Declared after the accessors that use them; Java resolves fields across the whole class
     * body, so placement has no effect.
     */
    private String userMobile;
    private String user_photo;
    private String companyCode;
    private String companyFName;

    private String d_userName;
    private String d_userCode;

    /**
     * servicePoint and satisfiedPoint are Strings, so any scoring arithmetic needs parsing by the
     * caller, and empty or non-numeric text is stored as given.
     */
    private String servicePoint;
    private String satisfiedPoint;
    private String judegeContent;

    private String s_problem;
    private String s_method;
    public String getCompanyCode() {
        return companyCode;
    }
    public void setCompanyCode(String companyCode) {
        this.companyCode=companyCode;
    }
    public String getCompanyFName() {
        return companyFName;
    }
    public void setCompanyFName(String companyFName) {
        this.companyFName=companyFName;
    }
    public String getD_userName() {
        return d_userName;
    }
    public void setD_userName(String d_userName) {
        this.d_userName=d_userName;
    }
    public String getD_userCode() {
        return d_userCode;
    }
    public void setD_userCode(String d_userCode) {
        this.d_userCode=d_userCode;
    }
    public String getServicePoint() {
        return servicePoint;
    }
    public void setServicePoint(String servicePoint) {
        this.servicePoint=servicePoint;
    }
    public String getSatisfiedPoint() {
        return satisfiedPoint;
    }
    public void setSatisfiedPoint(String satisfiedPoint) {
        this.satisfiedPoint=satisfiedPoint;
    }
    public String getJudegeContent() {
        return judegeContent;
    }
    public void setJudegeContent(String judegeContent) {
        this.judegeContent=judegeContent;
    }
    public String getS_problem() {
        return s_problem;
    }
    public void setS_problem(String s_problem) {
        this.s_problem=s_problem;
    }
    public String getS_method() {
        return s_method;
    }
    public void setS_method(String s_method) {
        this.s_method=s_method;
    }

    public String getS_status() {
        return s_status;
    }

    public void setS_status(String s_status) {
        this.s_status = s_status;
    }

    /**
     * Declared last, after its own accessors; like the other fields here it reads null until
     * setS_status runs.
     */
    private String s_status;

}
