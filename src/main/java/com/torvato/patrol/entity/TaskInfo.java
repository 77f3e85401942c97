/*
 * Serializable bean for one entry with its own uid, the ids t_uid and ck_uid, a person, time, user
 * id, two coordinate-like strings and a result. A rownum field is marked with the Ignore
 * annotation. The ids share their names with fields in FireDanger and CheckPoint, but nothing here
 * links them. With no constructor declared, each field starts null until its setter runs.
 */
package com.torvato.patrol.entity;

import com.util.Ignore;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    private String uid;
    private String t_uid;
    private String ck_uid;
    private String tf_ck_person;
    private String tf_ck_time;
    private String tf_userid;
    /**
     * tf_jd and tf_wd are strings with no numeric or range check, so callers must parse them.
     */
    private String tf_jd;
    private String tf_wd;
    private String tf_result;
    /**
     * The only field here marked with the Ignore annotation, and it is set only through setRownum.
     */
    @Ignore
    private String rownum;

    public String getTf_result() {
        return tf_result;
    }

    public void setTf_result(String tf_result) {
        this.tf_result = tf_result;
    }

    public String getTf_jd() {
        return tf_jd;
    }

    public void setTf_jd(String tf_jd) {
        this.tf_jd = tf_jd;
    }

    public String getTf_wd() {
        return tf_wd;
    }

    public void setTf_wd(String tf_wd) {
        this.tf_wd = tf_wd;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getT_uid() {
        return t_uid;
    }

    public void setT_uid(String t_uid) {
        this.t_uid = t_uid;
    }

    public String getCk_uid() {
        return ck_uid;
    }

    public void setCk_uid(String ck_uid) {
        this.ck_uid = ck_uid;
    }

    public String getTf_ck_person() {
        return tf_ck_person;
    }

    public void setTf_ck_person(String tf_ck_person) {
        this.tf_ck_person = tf_ck_person;
    }

    public String getTf_ck_time() {
        return tf_ck_time;
    }

    public void setTf_ck_time(String tf_ck_time) {
        this.tf_ck_time = tf_ck_time;
    }

    public String getTf_userid() {
        return tf_userid;
    }

    public void setTf_userid(String tf_userid) {
        this.tf_userid = tf_userid;
    }
}
