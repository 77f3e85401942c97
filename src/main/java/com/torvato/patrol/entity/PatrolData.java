/*
 * Serializable bean for one record keyed by uid and p_uid, with a person, four time strings and a
 * user id. Four more fields, p_name, fdnum, route and taskinfonum, carry the Ignore annotation,
 * which marks them apart from the rest. No constructor is declared, so every field starts null and
 * is filled only through the setters, and none of the times or counts is parsed or checked.
 */
package com.torvato.patrol.entity;

import com.util.Ignore;

import java.io.Serializable;

public class PatrolData implements Serializable {
    private String uid;
    /**
     * One of the four fields marked with the Ignore annotation. uid, p_uid, the t_ck fields and
     * t_userid carry no such mark.
     */
    @Ignore
    private String p_name;
    private String p_uid;
    private String t_ck_person;
    /**
     * The four t_ck time fields are plain strings, and nothing here checks that an end time
     * follows a start time.
     */
    private String t_ck_dtime;
    private String t_ck_enddtime;
    private String t_ck_jtime;
    private String t_ck_ktime;
    @Ignore
    private String fdnum;
    @Ignore
    private String route;
    @Ignore
    private String taskinfonum;
    private String t_userid;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getFdnum() {
        return fdnum;
    }

    public void setFdnum(String fdnum) {
        this.fdnum = fdnum;
    }

    public String getTaskinfonum() {
        return taskinfonum;
    }

    public void setTaskinfonum(String taskinfonum) {
        this.taskinfonum = taskinfonum;
    }

    public String getP_name() {
        return p_name;
    }

    public void setP_name(String p_name) {
        this.p_name = p_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getP_uid() {
        return p_uid;
    }

    public void setP_uid(String p_uid) {
        this.p_uid = p_uid;
    }

    public String getT_ck_person() {
        return t_ck_person;
    }

    public void setT_ck_person(String t_ck_person) {
        this.t_ck_person = t_ck_person;
    }

    public String getT_ck_dtime() {
        return t_ck_dtime;
    }

    public void setT_ck_dtime(String t_ck_dtime) {
        this.t_ck_dtime = t_ck_dtime;
    }

    public String getT_ck_enddtime() {
        return t_ck_enddtime;
    }

    public void setT_ck_enddtime(String t_ck_enddtime) {
        this.t_ck_enddtime = t_ck_enddtime;
    }

    public String getT_ck_ktime() {
        return t_ck_ktime;
    }

    public void setT_ck_ktime(String t_ck_ktime) {
        this.t_ck_ktime = t_ck_ktime;
    }

    public String getT_ck_jtime() {
        return t_ck_jtime;
    }

    public void setT_ck_jtime(String t_ck_jtime) {
        this.t_ck_jtime = t_ck_jtime;
    }

    public String getT_userid() {
        return t_userid;
    }

    public void setT_userid(String t_userid) {
        this.t_userid = t_userid;
    }
}
