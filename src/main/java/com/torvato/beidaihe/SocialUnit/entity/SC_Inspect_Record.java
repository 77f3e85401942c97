/*
 * Holds one inspection record as plain strings with getters and setters: its uid, unit code, date,
 * inspector name, result and photo.
 */
package com.torvato.beidaihe.SocialUnit.entity;

import java.io.Serializable;

/**
 * Gson fills these fields by matching JSON keys to field names, so renaming a field stops it from
 * being filled. Serializable lets an instance be written with Java serialization.
 */
public class SC_Inspect_Record implements Serializable {
    /**
     * None of the fields is checked, and any key missing from the JSON leaves its field null.
     */
    private String uid;
    private String inspect_unit_code;
    private String inspect_date;
    private String inspect_username;
    private String inspect_result;
    private String inspect_photo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getInspect_unit_code() {
        return inspect_unit_code;
    }

    public void setInspect_unit_code(String inspect_unit_code) {
        this.inspect_unit_code = inspect_unit_code;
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

    public String getInspect_result() {
        return inspect_result;
    }

    public void setInspect_result(String inspect_result) {
        this.inspect_result = inspect_result;
    }

    public String getInspect_photo() {
        return inspect_photo;
    }

    public void setInspect_photo(String inspect_photo) {
        this.inspect_photo = inspect_photo;
    }
}
