/*
 * Holds one record of twenty-three String fields as a mutable bean, with declarations spread
 * between the accessors instead of grouped at the top. Each accessor only stores or returns its
 * field, so no value is parsed, trimmed or checked, and a field that was never set reads null.
 * Several names, among them d_userName, servicePoint, satisfiedPoint, judegeContent, s_problem,
 * s_method, s_status and user_photo, also appear in SignItem, but the two classes share no type
 * and nothing here copies values between them.
 */
package com.torvato.office.entity;

public class SignHistoryItem {
    private String idx;
    private String userAccount;
    private String d_userName;
    private String d_judgetime;
    /**
     * satisfiedPoint and servicePoint are Strings, so any arithmetic on them needs parsing by the
     * caller, and empty or non-numeric text is stored as given.
     */
    private String satisfiedPoint;
    private String servicePoint;
    private String judegeContent;
    private String picname;
    private String pictext;
    private String SignDateTime;
    private String Adress;
    /**
     * jd and wd are kept as String, so any numeric use needs parsing by the caller; the setters
     * accept any text, null or empty included.
     */
    private String jd;
    private String wd;


    public String getJd(){return  jd;}
    public void setJd(String jd)
    {
        this.jd=jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getUserAccount() {
        return userAccount;
    }
    public void setUserAccount(String userAccount) {
        this.userAccount=userAccount;
    }
    public String getSignDateTime() {
        return SignDateTime;
    }
    public void setSignDateTime(String signDateTime) {
        this.SignDateTime=signDateTime;
    }
    public String getPicname() {
        return picname;
    }
    public void setPicname(String picname) {
        this.picname = picname;
    }
    public String getPictext() {
        return pictext;
    }
    public void setPictext(String pictext) {
        this.pictext = pictext;
    }
    public String getAdress() {
        return Adress;
    }
    public void setAdress(String adress) {
        // Assigns without this because the parameter adress differs in case from the field Adress
        // and so does not shadow it.
        Adress = adress;
    }

    public String getGl_name() {
        return gl_name;
    }
    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }
    public String getGl_userAccount() {
        return gl_userAccount;
    }
    public void setGl_userAccount(String gl_userAccount) {
        this.gl_userAccount = gl_userAccount;
    }
    public String getGl_computerCode() {
        return gl_computerCode;
    }
    public void setGl_computerCode(String gl_computerCode) {
        this.gl_computerCode = gl_computerCode;
    }
    /**
     * gl_usernam is a field of its own, separate from gl_name and from d_userName; setting any one
     * of them leaves the others as they were.
     */
    public String getGl_usernam() {
        return gl_usernam;
    }
    public void setGl_usernam(String gl_usernam) {
        this.gl_usernam = gl_usernam;
    }
    /**
     * Declared after their accessors; Java allows a field to be used before its declaration in a
     * class body, so this order has no effect.
     */
    private String gl_name;
    private String gl_userAccount;
    private String gl_computerCode;
    private String gl_usernam;
    public String getS_status() {
        return s_status;
    }
    public void setS_status(String s_status) {
        this.s_status = s_status;
    }
    private String s_status;
    /**
     * Its setter assigns without this because the parameter signModu differs in case from
     * SignModu.
     */
    private String SignModu;
    private String user_photo;
    private String s_problem;
    private String s_method;

    public String getSignModu() {
        return SignModu;
    }
    public void setSignModu(String signModu) {
        SignModu = signModu;
    }
    public String getUser_photo() {
        return user_photo;
    }
    public void setUser_photo(String user_photo) {
        this.user_photo=user_photo;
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
    public String getIs_judge() {
        return is_judge;
    }
    public void setIs_judge(String is_judge) {
        this.is_judge=is_judge;
    }

    /**
     * is_judge is stored as a String, so callers compare text rather than test a boolean, and it
     * reads null until set.
     */
    private String is_judge;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getD_userName() {
        return d_userName;
    }

    public void setD_userName(String d_userName) {
        this.d_userName = d_userName;
    }

    public String getD_judgetime() {
        return d_judgetime;
    }

    public void setD_judgetime(String d_judgetime) {
        this.d_judgetime = d_judgetime;
    }

    public String getSatisfiedPoint() {
        return satisfiedPoint;
    }

    public void setSatisfiedPoint(String satisfiedPoint) {
        this.satisfiedPoint = satisfiedPoint;
    }

    public String getServicePoint() {
        return servicePoint;
    }

    public void setServicePoint(String servicePoint) {
        this.servicePoint = servicePoint;
    }

    public String getJudegeContent() {
        return judegeContent;
    }

    public void setJudegeContent(String judegeContent) {
        this.judegeContent = judegeContent;
    }
}
