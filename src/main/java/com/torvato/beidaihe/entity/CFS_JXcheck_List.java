/*
 * Serializable record of one check-list row: a pair of jd/wd strings, a name, type, user, user id,
 * date-time and company short name, all held as strings. The accessors only store and return
 * values, so any parsing of the date-time or the jd/wd pair, and any null handling, falls to
 * callers.
 */
package com.torvato.beidaihe.entity;

import java.io.Serializable;

public class CFS_JXcheck_List implements Serializable {
    /**
     * The jd/wd pair is text; convert it and guard against null or empty values before any numeric
     * use.
     */
    private String ccl_jd;
    private String ccl_wd;
    private String ccl_name;
    private String ccl_type;
    /**
     * ccl_user and ccl_userid are kept separately, and nothing here keeps them consistent with
     * each other.
     */
    private String ccl_user;
    /**
     * The date-time stays a raw string, so sorting by it is text order unless the caller parses
     * it.
     */
    private String ccl_datetime;
    private String ccl_userid;
    private String ccl_companySName;

    public String getCcl_companySName() {
        return ccl_companySName;
    }

    public void setCcl_companySName(String ccl_companySName) {
        this.ccl_companySName = ccl_companySName;
    }

    public String getCcl_type() {
        return ccl_type;
    }

    public void setCcl_type(String ccl_type) {
        this.ccl_type = ccl_type;
    }

    public String getCcl_user() {
        return ccl_user;
    }

    public void setCcl_user(String ccl_user) {
        this.ccl_user = ccl_user;
    }

    public String getCcl_name() {
        return ccl_name;
    }

    public void setCcl_name(String ccl_name) {
        this.ccl_name = ccl_name;
    }

    public String getCcl_datetime() {
        return ccl_datetime;
    }

    public void setCcl_datetime(String ccl_datetime) {
        this.ccl_datetime = ccl_datetime;
    }

    public String getCcl_jd() {
        return ccl_jd;
    }

    public void setCcl_jd(String ccl_jd) {
        this.ccl_jd = ccl_jd;
    }

    public String getCcl_wd() {
        return ccl_wd;
    }

    public void setCcl_wd(String ccl_wd) {
        this.ccl_wd = ccl_wd;
    }

    public String getCcl_userid() {
        return ccl_userid;
    }

    public void setCcl_userid(String ccl_userid) {
        this.ccl_userid = ccl_userid;
    }
}
