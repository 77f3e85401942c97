/*
 * Holds one fire-hazard record as eleven String fields, each with a plain getter and setter and no
 * logic of its own. Dates, levels and ranks are all kept as text, so nothing here checks their
 * format or range. The class is Serializable, so a whole record can be passed whole through
 * Android argument bundles or intents.
 */
package com.torvato.beidaihe.FireInspection.entity;

import com.util.Ignore;

import java.io.Serializable;

/**
 * 火灾隐患
 */

public class CFS_F_fdinfo implements Serializable {
    private String cfd_content; //隐患内容
    private String cfd_level; //处罚依据
    private String cfd_name; //隐患名称
    private String cfd_datetime; //隐患时间
    private String cfd_fdui; //隐患ID

    @Ignore
    private String cfd_correct; //整改意见
    @Ignore
    private String cfd_option; //选项
    private String cfd_rank; //隐患等级
    @Ignore
    private String cfd_result; //复查情况
    private String cfd_remark; //备注
    private String uid; //UID

    /**
     * Every accessor below stores or returns the field as is, with no copying or validation, so
     * null and empty strings pass straight through.
     */
    public String getCfd_correct() {
        return cfd_correct;
    }

    public void setCfd_correct(String cfd_correct) {
        this.cfd_correct = cfd_correct;
    }

    public String getCfd_option() {
        return cfd_option;
    }

    public void setCfd_option(String cfd_option) {
        this.cfd_option = cfd_option;
    }

    public String getCfd_remark() {
        return cfd_remark;
    }

    public void setCfd_remark(String cfd_remark) {
        this.cfd_remark = cfd_remark;
    }



    public String getCfd_rank() {
        return cfd_rank;
    }

    public void setCfd_rank(String cfd_rank) {
        this.cfd_rank = cfd_rank;
    }

    public String getCfd_result() {
        return cfd_result;
    }

    public void setCfd_result(String cfd_result) {
        this.cfd_result = cfd_result;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCfd_content() {
        return cfd_content;
    }

    public void setCfd_content(String cfd_content) {
        this.cfd_content = cfd_content;
    }

    public String getCfd_level() {
        return cfd_level;
    }

    public void setCfd_level(String cfd_level) {
        this.cfd_level = cfd_level;
    }

    public String getCfd_name() {
        return cfd_name;
    }

    public void setCfd_name(String cfd_name) {
        this.cfd_name = cfd_name;
    }

    public String getCfd_datetime() {
        return cfd_datetime;
    }

    public void setCfd_datetime(String cfd_datetime) {
        this.cfd_datetime = cfd_datetime;
    }

    public String getCfd_fdui() {
        return cfd_fdui;
    }

    public void setCfd_fdui(String cfd_fdui) {
        this.cfd_fdui = cfd_fdui;
    }
}
