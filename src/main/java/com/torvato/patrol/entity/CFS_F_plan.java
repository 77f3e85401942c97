/*
 * Serializable bean with thirteen string fields, each reached only through its own getter and
 * setter. No constructor is declared, so Java's default one leaves every field null until a setter
 * runs. Nothing here checks, parses or links the values, and the fields whose names mention a
 * time, date or cycle are held as plain strings in whatever form the caller supplies.
 */
package com.torvato.patrol.entity;

import java.io.Serializable;

public class CFS_F_plan implements Serializable {
    /**
     * Set only through setUid, since the class has no constructor that takes arguments.
     */
    private String uid;
    private String p_job;
    private String p_name;
    private String p_cycle;
    private String p_dw;
    /**
     * This field and the four after it have time or date in their names but are plain strings. No
     * format is checked, so comparing or sorting them depends on the text the caller stores.
     */
    private String p_wk_time;
    private String p_wk_endtime;
    private String p_ck_date;
    private String p_ck_enddate;
    private String p_out_date;
    private String p_ck_person;
    private String p_ck_uid;
    /**
     * Independent of uid and p_ck_uid, because no code here keeps any of them in step.
     */
    private String p_userid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getP_job() {
        return p_job;
    }

    public void setP_job(String p_job) {
        this.p_job = p_job;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getP_cycle() {
        return p_cycle;
    }

    public void setP_cycle(String p_cycle) {
        this.p_cycle = p_cycle;
    }

    public String getP_dw() {
        return p_dw;
    }

    public void setP_dw(String p_dw) {
        this.p_dw = p_dw;
    }

    public String getP_wk_time() {
        return p_wk_time;
    }

    public void setP_wk_time(String p_wk_time) {
        this.p_wk_time = p_wk_time;
    }

    public String getP_wk_endtime() {
        return p_wk_endtime;
    }

    public void setP_wk_endtime(String p_wk_endtime) {
        this.p_wk_endtime = p_wk_endtime;
    }

    public String getP_ck_date() {
        return p_ck_date;
    }

    public void setP_ck_date(String p_ck_date) {
        this.p_ck_date = p_ck_date;
    }

    public String getP_ck_enddate() {
        return p_ck_enddate;
    }

    public void setP_ck_enddate(String p_ck_enddate) {
        this.p_ck_enddate = p_ck_enddate;
    }

    public String getP_out_date() {
        return p_out_date;
    }

    public void setP_out_date(String p_out_date) {
        this.p_out_date = p_out_date;
    }

    public String getP_ck_person() {
        return p_ck_person;
    }

    public void setP_ck_person(String p_ck_person) {
        this.p_ck_person = p_ck_person;
    }

    public String getP_ck_uid() {
        return p_ck_uid;
    }

    public void setP_ck_uid(String p_ck_uid) {
        this.p_ck_uid = p_ck_uid;
    }

    public String getP_userid() {
        return p_userid;
    }

    public void setP_userid(String p_userid) {
        this.p_userid = p_userid;
    }
}
