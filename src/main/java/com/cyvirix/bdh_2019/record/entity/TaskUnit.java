/*
 * Describes one unit in a task's state list, as decoded by Gson from the service's JSON: the
 * company name and code, the inspection date, the inspector's name, photo and result, and uid. It
 * is Serializable so it can be passed through Java serialization.
 */
package com.cyvirix.bdh_2019.record.entity;

import java.io.Serializable;

public class TaskUnit implements Serializable{

    /**
     * companySname and companyCode are camelCase while the inspect_ fields use underscores, so the
     * JSON keys must use these exact spellings. Any key that is absent leaves its field null.
     */
    private String companySname;
    private String inspect_date;
    private String inspect_username;
    private String inspect_photo;
    private String inspect_result;
    private String uid;
    private String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanySname() {
        return companySname;
    }

    public void setCompanySname(String companySname) {
        this.companySname = companySname;
    }

    public String getInspect_date() {
        return inspect_date;
    }

    public void setInspect_date(String inspect_date) {
        this.inspect_date = inspect_date;
    }

    public String getInspect_username() {
        return inspect_username;
    }

    public void setInspect_username(String inspect_username) {
        this.inspect_username = inspect_username;
    }

    public String getInspect_photo() {
        return inspect_photo;
    }

    public void setInspect_photo(String inspect_photo) {
        this.inspect_photo = inspect_photo;
    }

    public String getInspect_result() {
        return inspect_result;
    }

    public void setInspect_result(String inspect_result) {
        this.inspect_result = inspect_result;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
