/*
 * Serializable record of one state-list row holding a user, user id, name, date-time and message,
 * all as strings. The accessors only store and return values, with no checks.
 */
package com.torvato.beidaihe.entity;

import java.io.Serializable;

public class CFS_JXstate_List implements Serializable {
    /**
     * csl_user and csl_userid are separate fields, and no link between them is enforced.
     */
    private String csl_user;
    private String csl_name;
    /**
     * The date-time is stored as text with no format check, so ordering needs parsing by the
     * caller.
     */
    private String csl_datetime;
    private String csl_message;
    private String csl_userid;

    public String getCsl_name() {
        return csl_name;
    }

    public void setCsl_name(String csl_name) {
        this.csl_name = csl_name;
    }

    public String getCsl_datetime() {
        return csl_datetime;
    }

    public void setCsl_datetime(String csl_datetime) {
        this.csl_datetime = csl_datetime;
    }

    public String getCsl_message() {
        return csl_message;
    }

    public void setCsl_message(String csl_message) {
        this.csl_message = csl_message;
    }

    public String getCsl_userid() {
        return csl_userid;
    }

    public void setCsl_userid(String csl_userid) {
        this.csl_userid = csl_userid;
    }

    public String getCsl_user() {
        return csl_user;
    }

    public void setCsl_user(String csl_user) {
        this.csl_user = csl_user;
    }
}
