/*
 * Serializable record of a fire-safety item that carries its creation, rectification and related
 * company details, photos and an flist of CFS_F_fdinfo rows. Every scalar field is a String,
 * including the codes, times and the jd/wd pair, so callers do any parsing and must handle null or
 * empty values. The accessors only get and set fields, with no validation, defaults or conversion.
 * flist is returned as the same list object that was stored, so edits through the getter change
 * this record.
 */
package com.torvato.beidaihe.entity;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;

import java.io.Serializable;
import java.util.List;

public class CFS_JX_fd implements Serializable{
    private String uid;//消防安全意见 编码
    private String fd_level;//等级
    /**
     * The stop flag is a string, not a boolean, and its accepted values are not checked here.
     */
    private String fd_status;//是否停用
    private String fd_type;//处罚类型
    /**
     * Creation time is stored exactly as received, and no date format is parsed.
     */
    private String fd_cj_date;//创建时间
    private String fd_cj_dwnam;
    private String fd_cj_person;
    private String fd_cj_userName;
    private String fd_cj_userMobile;
    private String fd_zg_person;
    /**
     * fd_zg_qx_time and fd_zg_dtime are also raw strings, so comparing or sorting them only works
     * if callers parse them first.
     */
    private String fd_zg_qx_time;
    private String fd_zg_companySName;
    private String fd_zg_companyAddress;
    private String fd_zg_message;
    private String fd_zg_companyTel;
    /**
     * fd_photos and fd_new_photos are single strings, and any splitting into several photos
     * happens outside this class.
     */
    private String fd_photos;
    private String fd_new_photos;
    private String fd_userid;
    /**
     * fd_zg_jd and fd_zg_wd are strings, so numeric use needs parsing and a null or empty check.
     */
    private String fd_zg_jd;
    private String fd_zg_wd;
    private String fd_pf_person;
    private String fd_pf_dwnam;
    /**
     * Compare it with equals against "0" or "1", because no numeric form is kept.
     */
    private String fd_company_type;//0政府单位，1普通单位
    private String fd_zg_dtime;
    /**
     * Null until setFlist is called, so check for null before iterating.
     */
    private List<CFS_F_fdinfo> flist;

    public String getFd_company_type() {
        return fd_company_type;
    }

    public void setFd_company_type(String fd_company_type) {
        this.fd_company_type = fd_company_type;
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

    public List<CFS_F_fdinfo> getFlist() {
        return flist;
    }

    public void setFlist(List<CFS_F_fdinfo> flist) {
        this.flist = flist;
    }

    public String getFd_zg_companySName() {
        return fd_zg_companySName;
    }

    public void setFd_zg_companySName(String fd_zg_companySName) {
        this.fd_zg_companySName = fd_zg_companySName;
    }

    public String getFd_pf_person() {
        return fd_pf_person;
    }

    public String getFd_pf_dwnam() {
        return fd_pf_dwnam;
    }

    public void setFd_pf_dwnam(String fd_pf_dwnam) {
        this.fd_pf_dwnam = fd_pf_dwnam;
    }

    public void setFd_pf_person(String fd_pf_person) {
        this.fd_pf_person = fd_pf_person;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getFd_type() {
        return fd_type;
    }

    public void setFd_type(String fd_type) {
        this.fd_type = fd_type;
    }

    public String getFd_cj_date() {
        return fd_cj_date;
    }

    public void setFd_cj_date(String fd_cj_date) {
        this.fd_cj_date = fd_cj_date;
    }

    public String getFd_cj_dwnam() {
        return fd_cj_dwnam;
    }

    public void setFd_cj_dwnam(String fd_cj_dwnam) {
        this.fd_cj_dwnam = fd_cj_dwnam;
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

    public String getFd_photos() {
        return fd_photos;
    }

    public void setFd_photos(String fd_photos) {
        this.fd_photos = fd_photos;
    }

    public String getFd_new_photos() {
        return fd_new_photos;
    }

    public void setFd_new_photos(String fd_new_photos) {
        this.fd_new_photos = fd_new_photos;
    }

    public String getFd_cj_person() {
        return fd_cj_person;
    }

    public void setFd_cj_person(String fd_cj_person) {
        this.fd_cj_person = fd_cj_person;
    }

    public String getFd_cj_userName() {
        return fd_cj_userName;
    }

    public void setFd_cj_userName(String fd_cj_userName) {
        this.fd_cj_userName = fd_cj_userName;
    }

    public String getFd_cj_userMobile() {
        return fd_cj_userMobile;
    }

    public void setFd_cj_userMobile(String fd_cj_userMobile) {
        this.fd_cj_userMobile = fd_cj_userMobile;
    }

    public String getFd_userid() {
        return fd_userid;
    }

    public void setFd_userid(String fd_userid) {
        this.fd_userid = fd_userid;
    }

    public String getFd_zg_companyAddress() {
        return fd_zg_companyAddress;
    }

    public void setFd_zg_companyAddress(String fd_zg_companyAddress) {
        this.fd_zg_companyAddress = fd_zg_companyAddress;
    }

    public String getFd_zg_companyTel() {
        return fd_zg_companyTel;
    }

    public void setFd_zg_companyTel(String fd_zg_companyTel) {
        this.fd_zg_companyTel = fd_zg_companyTel;
    }

    public String getFd_zg_jd() {
        return fd_zg_jd;
    }

    public void setFd_zg_jd(String fd_zg_jd) {
        this.fd_zg_jd = fd_zg_jd;
    }

    public String getFd_zg_wd() {
        return fd_zg_wd;
    }

    public void setFd_zg_wd(String fd_zg_wd) {
        this.fd_zg_wd = fd_zg_wd;
    }
}
