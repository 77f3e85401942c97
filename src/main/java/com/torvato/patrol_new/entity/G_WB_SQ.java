/*
 * Models one request with a list of detail entries. The outer bean holds the request's scalar
 * fields as Strings, and glist holds instances of the inner class G_WB_SQinfo. Each entry has its
 * own wb_sq_uid field, but nothing here fills it from gh_userid or checks it against the list that
 * contains the entry.
 */
package com.torvato.patrol_new.entity;

import java.io.Serializable;
import java.util.List;

public class G_WB_SQ implements Serializable{

    private String gh_userid;//主键ID
    private String  gh_shortname;//单位名称
    private  String gh_sqdate;//申请时间
    private String  gh_type;//事件类型
    private String gh_squser;// 申请人姓名
    private String gh_sqshortname;//申请人所在单位
    private String gh_wenti;//问题描述

    /**
     * This stays null until setGlist is called, so callers reading it first must handle null.
     */
    private List<G_WB_SQinfo> glist;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<G_WB_SQinfo> getGlist() {
        return glist;
    }

    /**
     * Keeps the reference passed in, so the caller and this object share one list afterwards.
     */
    public void setGlist(List<G_WB_SQinfo> glist) {
        this.glist = glist;
    }

    public String getGh_userid() {
        return gh_userid;
    }

    public void setGh_userid(String gh_userid) {
        this.gh_userid = gh_userid;
    }

    public String getGh_shortname() {
        return gh_shortname;
    }

    public void setGh_shortname(String gh_shortname) {
        this.gh_shortname = gh_shortname;
    }

    public String getGh_sqdate() {
        return gh_sqdate;
    }

    public void setGh_sqdate(String gh_sqdate) {
        this.gh_sqdate = gh_sqdate;
    }

    public String getGh_type() {
        return gh_type;
    }

    public void setGh_type(String gh_type) {
        this.gh_type = gh_type;
    }

    public String getGh_squser() {
        return gh_squser;
    }

    public void setGh_squser(String gh_squser) {
        this.gh_squser = gh_squser;
    }

    public String getGh_sqshortname() {
        return gh_sqshortname;
    }

    public void setGh_sqshortname(String gh_sqshortname) {
        this.gh_sqshortname = gh_sqshortname;
    }

    public String getGh_wenti() {
        return gh_wenti;
    }

    public void setGh_wenti(String gh_wenti) {
        this.gh_wenti = gh_wenti;
    }

    /**
     * This is a non-static inner class, so each entry is bound to an enclosing G_WB_SQ and is
     * created as outer.new G_WB_SQinfo(). Serializing an entry also serializes that enclosing
     * object. Code that builds objects through a plain no-argument constructor cannot create an
     * entry on its own.
     */
    public class G_WB_SQinfo implements Serializable{

        private String uid;
        private String wb_sbcode;//设备关联ID
        private String wb_result;//维保结果
        private String wb_datetime;//维保时间
        private String wb_name; //年审角色姓名
        private String wb_photo; //年审人照片
        /**
         * This text link to a request is not checked against any G_WB_SQ's gh_userid.
         */
        private String wb_sq_uid;//关联申请表ID
        private String wb_sbtype;//设备型号
        private String wb_sbname;//设备名称

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWb_sbcode() {
            return wb_sbcode;
        }

        public void setWb_sbcode(String wb_sbcode) {
            this.wb_sbcode = wb_sbcode;
        }

        public String getWb_result() {
            return wb_result;
        }

        public void setWb_result(String wb_result) {
            this.wb_result = wb_result;
        }

        public String getWb_datetime() {
            return wb_datetime;
        }

        public void setWb_datetime(String wb_datetime) {
            this.wb_datetime = wb_datetime;
        }

        public String getWb_name() {
            return wb_name;
        }

        public void setWb_name(String wb_name) {
            this.wb_name = wb_name;
        }

        public String getWb_photo() {
            return wb_photo;
        }

        public void setWb_photo(String wb_photo) {
            this.wb_photo = wb_photo;
        }

        public String getWb_sq_uid() {
            return wb_sq_uid;
        }

        public void setWb_sq_uid(String wb_sq_uid) {
            this.wb_sq_uid = wb_sq_uid;
        }

        public String getWb_sbtype() {
            return wb_sbtype;
        }

        public void setWb_sbtype(String wb_sbtype) {
            this.wb_sbtype = wb_sbtype;
        }

        /**
         * Like every accessor here, this returns the value unchanged, including null when it was
         * never set.
         */
        public String getWb_sbname() {
            return wb_sbname;
        }

        public void setWb_sbname(String wb_sbname) {
            this.wb_sbname = wb_sbname;
        }
    }

}
