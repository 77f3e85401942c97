/*
 * Serializable bean for one hazard record, held entirely as strings, including its level, status,
 * dates and photo list. UploadInspectRecordBiz takes an instance from the "danger" map key,
 * replaces fd_photos with the comma-separated paths of the photos it has just uploaded, and sends
 * the whole object as Gson JSON. Because default Gson leaves out null fields, whichever
 * constructor or setters filled the object decide which keys the server receives. The two filling
 * constructors cover different subsets of the fields, so check both before adding one.
 */
package com.torvato.patrol.entity;

import java.io.Serializable;

public class FireDanger implements Serializable {
    private String uid;
    /**
     * t_uid and ck_uid are separate from uid, and no code here keeps them consistent.
     */
    private String t_uid;
    private String ck_uid;
    private String fd_content;
    private String fd_level;
    private String fd_status;
    private String fd_cj_date;
    private String fd_cj_person;
    private String fd_cj_dwnam;
    private String fd_pf_person;
    private String fd_pf_date;
    private String fd_pf_dwnam;
    private String fd_zg_person;
    private String fd_zg_qx_time;
    private String fd_zg_dtime;
    private String fd_zg_message;
    /**
     * Holds comma-separated paths when built by UploadInspectRecordBiz, for example
     * "upload/notification/FireDanger/a.jpg,upload/notification/FireDanger/b.jpg". The upload
     * replaces any value set here before it, or sets "" when no photo count is given.
     */
    private String fd_photos;
    private String fd_userid;
    /**
     * Separate from fd_photos, and set only by the eleven-argument constructor or its setter. The
     * upload code does not touch it.
     */
    private String fd_new_photos;
    private String fd_type;

    public String getFd_type() {
        return fd_type;
    }

    public void setFd_type(String fd_type) {
        this.fd_type = fd_type;
    }

    public String getFd_new_photos() {
        return fd_new_photos;
    }

    public void setFd_new_photos(String fd_new_photos) {
        this.fd_new_photos = fd_new_photos;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFd_pf_date() {
        return fd_pf_date;
    }

    public void setFd_pf_date(String fd_pf_date) {
        this.fd_pf_date = fd_pf_date;
    }

    /**
     * Leaves every field null, so the serialized JSON only has the keys the caller sets
     * afterwards.
     */
    public FireDanger() {
    }

    /**
     * Fills level, status, the cj fields, zg person, zg_qx time, both photo fields, user id and
     * type. uid, t_uid, ck_uid, content and the pf fields stay null and are left out of the Gson
     * output.
     */
    public FireDanger(String fd_level, String fd_status, String fd_cj_person, String fd_cj_date, String fd_cj_dwnam, String fd_zg_person, String fd_zg_qx_time, String fd_photos, String fd_userid, String fd_new_photos,String fd_type) {
        this.fd_level = fd_level;
        this.fd_status = fd_status;
        this.fd_cj_person = fd_cj_person;
        this.fd_cj_date = fd_cj_date;
        this.fd_cj_dwnam = fd_cj_dwnam;
        this.fd_zg_person = fd_zg_person;
        this.fd_zg_qx_time = fd_zg_qx_time;
        this.fd_photos = fd_photos;
        this.fd_userid = fd_userid;
        this.fd_new_photos = fd_new_photos;
        this.fd_type = fd_type;
    }

    public String getT_uid() {
        return t_uid;
    }

    public void setT_uid(String t_uid) {
        this.t_uid = t_uid;
    }

    /**
     * Fills ck_uid, content and the pf, zg and photo fields, but not fd_pf_date, uid, t_uid,
     * fd_new_photos or fd_type. Argument order differs from the other constructor, and all
     * parameters are Strings, so a misplaced argument still compiles.
     */
    public FireDanger(String ck_uid, String fd_content, String fd_level, String fd_status, String fd_cj_person, String fd_cj_date, String fd_cj_dwnam, String fd_pf_person, String fd_pf_dwnam, String fd_zg_person, String fd_zg_qx_time, String fd_zg_dtime, String fd_zg_message, String fd_photos, String fd_userid) {
        this.ck_uid = ck_uid;
        this.fd_content = fd_content;
        this.fd_level = fd_level;
        this.fd_status = fd_status;
        this.fd_cj_person = fd_cj_person;
        this.fd_cj_date = fd_cj_date;
        this.fd_cj_dwnam = fd_cj_dwnam;
        this.fd_pf_person = fd_pf_person;
        this.fd_pf_dwnam = fd_pf_dwnam;
        this.fd_zg_person = fd_zg_person;
        this.fd_zg_qx_time = fd_zg_qx_time;
        this.fd_zg_dtime = fd_zg_dtime;
        this.fd_zg_message = fd_zg_message;
        this.fd_photos = fd_photos;
        this.fd_userid = fd_userid;
    }

    public String getCk_uid() {
        return ck_uid;
    }

    public void setCk_uid(String ck_uid) {
        this.ck_uid = ck_uid;
    }

    public String getFd_content() {
        return fd_content;
    }

    public void setFd_content(String fd_content) {
        this.fd_content = fd_content;
    }

    public String getFd_level() {
        return fd_level;
    }

    public void setFd_level(String fd_level) {
        this.fd_level = fd_level;
    }

    public String getFd_status() {
        return fd_status;
    }

    public void setFd_status(String fd_status) {
        this.fd_status = fd_status;
    }

    public String getFd_cj_date() {
        return fd_cj_date;
    }

    public void setFd_cj_date(String fd_cj_date) {
        this.fd_cj_date = fd_cj_date;
    }

    public String getFd_cj_person() {
        return fd_cj_person;
    }

    public void setFd_cj_person(String fd_cj_person) {
        this.fd_cj_person = fd_cj_person;
    }

    public String getFd_cj_dwnam() {
        return fd_cj_dwnam;
    }

    public void setFd_cj_dwnam(String fd_cj_dwnam) {
        this.fd_cj_dwnam = fd_cj_dwnam;
    }

    public String getFd_pf_person() {
        return fd_pf_person;
    }

    public void setFd_pf_person(String fd_pf_person) {
        this.fd_pf_person = fd_pf_person;
    }

    public String getFd_pf_dwnam() {
        return fd_pf_dwnam;
    }

    public void setFd_pf_dwnam(String fd_pf_dwnam) {
        this.fd_pf_dwnam = fd_pf_dwnam;
    }

    public String getFd_zg_person() {
        return fd_zg_person;
    }

    public void setFd_zg_person(String fd_zg_person) {
        this.fd_zg_person = fd_zg_person;
    }

    public String getFd_zg_qx_time() {
        return fd_zg_qx_time;
    }

    public void setFd_zg_qx_time(String fd_zg_qx_time) {
        this.fd_zg_qx_time = fd_zg_qx_time;
    }

    public String getFd_zg_dtime() {
        return fd_zg_dtime;
    }

    public void setFd_zg_dtime(String fd_zg_dtime) {
        this.fd_zg_dtime = fd_zg_dtime;
    }

    public String getFd_zg_message() {
        return fd_zg_message;
    }

    public void setFd_zg_message(String fd_zg_message) {
        this.fd_zg_message = fd_zg_message;
    }

    public String getFd_photos() {
        return fd_photos;
    }

    public void setFd_photos(String fd_photos) {
        this.fd_photos = fd_photos;
    }

    public String getFd_userid() {
        return fd_userid;
    }

    public void setFd_userid(String fd_userid) {
        this.fd_userid = fd_userid;
    }

}
