/*
 * Holds one record's values as a mutable JavaBean, with one private field per value and a plain
 * getter and setter for each. There is no validation, conversion or derived state. Every value
 * except idx is a String, so dates, coordinates, codes and counts are stored and returned exactly
 * as text, and callers must parse them. No method depends on another, so fields can be set in any
 * order.
 */
package com.torvato.patrol_new.entity;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every String field null
 * and idx at 0. Because it is Serializable with no declared serialVersionUID, Java computes that
 * ID from the class structure. Adding, removing or retyping a field therefore changes the ID and
 * stops earlier serialized copies from being read back.
 */
public class CFS_RFID_SB implements Serializable {
    /**
     * This is a primitive long, so it can never be null, and an instance whose idx was never set
     * reads as 0.
     */
    private long idx;
    private String sbname;
    private String sbtype;
    private String sbcode;
    private String sbaddr;
    private String sbunitname;
    private String sbunitcode;
    private String sbstatus;
    /**
     * The date-like fields from here on are free text, and no setter checks their format, order or
     * validity.
     */
    private String sbccdate;
    private String sbbfdate;
    private String sbcj;
    private String sbbydate;
    private String sbbyname;
    private String sbbycode;
    private String sbjcdate;
    private String sbjcname;
    private String sbjccode;
    private String sbms;
    private String sblc;//楼层
    private String sblc_pic;//设备所属楼层平面图
    private String sblx;//硬件类型ID
    private String photo;//设备图片
    private String sbpinpai;
    private String sbnum;
    /**
     * The longitude and latitude are kept as Strings, not numbers, so whatever precision and
     * format the caller passes is kept unchanged, and null is accepted.
     */
    private String sbjd;//经度
    private String sbwd;//纬度
    private String sblxr;//联系人
    private String sblxdh;//联系电话
    private String build_id;//设备所属建筑物ID
    private String build_name;//设备所属建筑物名称
    /**
     * The field name starts with a capital letter, but bean tools name the property mark_X from
     * getMark_X, not from the field.
     */
    private String Mark_X;//包含在建筑物中的坐标 X
    /**
     * This field uses a lowercase y, unlike Mark_X, so the accessor pair is getMark_y and
     * setMark_y and the matching property is mark_y.
     */
    private String Mark_y;//包含在建筑物中的坐标 Y
    /**
     * This is plain text like the other dates, and nothing here compares it with the current time.
     */
    private String wxdate;//设备有效维修截止时间

    public String getBuild_name() {
        return build_name;
    }

    public void setBuild_name(String build_name) {
        this.build_name = build_name;
    }

    public String getBuild_id() {
        return build_id;
    }

    public void setBuild_id(String build_id) {
        this.build_id = build_id;
    }

    public String getSbwd() {
        return sbwd;
    }

    public void setSbwd(String sbwd) {
        this.sbwd = sbwd;
    }

    public String getSbjd() {
        return sbjd;
    }

    public void setSbjd(String sbjd) {
        this.sbjd = sbjd;
    }

    public String getSblxr() {
        return sblxr;
    }

    public void setSblxr(String sblxr) {
        this.sblxr = sblxr;
    }

    public String getSblxdh() {
        return sblxdh;
    }

    public void setSblxdh(String sblxdh) {
        this.sblxdh = sblxdh;
    }

    /**
     * idx has the only primitive getter and setter, so setIdx cannot store null and getIdx never
     * returns it.
     */
    public long getIdx() {
        return idx;
    }
    public void setIdx(long idx) {
        this.idx = idx;
    }
    public String getSbname() {
        return sbname;
    }
    public void setSbname(String sbname) {
        this.sbname = sbname;
    }
    public String getSbtype() {
        return sbtype;
    }
    public void setSbtype(String sbtype) {
        this.sbtype = sbtype;
    }
    public String getSbcode() {
        return sbcode;
    }
    public void setSbcode(String sbcode) {
        this.sbcode = sbcode;
    }
    public String getSbaddr() {
        return sbaddr;
    }
    public void setSbaddr(String sbaddr) {
        this.sbaddr = sbaddr;
    }
    public String getSbunitname() {
        return sbunitname;
    }
    public void setSbunitname(String sbunitname) {
        this.sbunitname = sbunitname;
    }
    public String getSbunitcode() {
        return sbunitcode;
    }
    public void setSbunitcode(String sbunitcode) {
        this.sbunitcode = sbunitcode;
    }
    public String getSbstatus() {
        return sbstatus;
    }
    public void setSbstatus(String sbstatus) {
        this.sbstatus = sbstatus;
    }
    public String getSbccdate() {
        return sbccdate;
    }
    public void setSbccdate(String sbccdate) {
        this.sbccdate = sbccdate;
    }
    public String getSbbfdate() {
        return sbbfdate;
    }
    public void setSbbfdate(String sbbfdate) {
        this.sbbfdate = sbbfdate;
    }
    public String getSbcj() {
        return sbcj;
    }
    public void setSbcj(String sbcj) {
        this.sbcj = sbcj;
    }
    public String getSbbydate() {
        return sbbydate;
    }
    public void setSbbydate(String sbbydate) {
        this.sbbydate = sbbydate;
    }
    public String getSbbyname() {
        return sbbyname;
    }
    public void setSbbyname(String sbbyname) {
        this.sbbyname = sbbyname;
    }
    public String getSbbycode() {
        return sbbycode;
    }
    public void setSbbycode(String sbbycode) {
        this.sbbycode = sbbycode;
    }
    public String getSbjcdate() {
        return sbjcdate;
    }
    public void setSbjcdate(String sbjcdate) {
        this.sbjcdate = sbjcdate;
    }
    public String getSbjcname() {
        return sbjcname;
    }
    public void setSbjcname(String sbjcname) {
        this.sbjcname = sbjcname;
    }
    public String getSbjccode() {
        return sbjccode;
    }
    public void setSbjccode(String sbjccode) {
        this.sbjccode = sbjccode;
    }
    public String getSbms() {
        return sbms;
    }
    public void setSbms(String sbms) {
        this.sbms = sbms;
    }
    public String getSblc() {
        return sblc;
    }
    public void setSblc(String sblc) {
        this.sblc = sblc;
    }
    public String getSblx() {
        return sblx;
    }
    public void setSblx(String sblx) {
        this.sblx = sblx;
    }
    public String getPhoto() {
        return photo;
    }
    public void setPhoto(String photo) {
        this.photo = photo;
    }
    public String getSbpinpai() {
        return sbpinpai;
    }
    public void setSbpinpai(String sbpinpai) {
        this.sbpinpai = sbpinpai;
    }
    public String getSbnum() {
        return sbnum;
    }
    public void setSbnum(String sbnum) {
        this.sbnum = sbnum;
    }
    public String getMark_X() {
        return Mark_X;
    }
    public void setMark_X(String mark_X) {
        // No this. is needed because the parameter mark_X differs in case from the field Mark_X,
        // so the assignment goes to the field.
        Mark_X = mark_X;
    }
    public String getMark_y() {
        return Mark_y;
    }
    public void setMark_y(String mark_y) {
        // Same pattern as setMark_X: the lowercase parameter name keeps the assignment aimed at
        // the field Mark_y.
        Mark_y = mark_y;
    }

    public String getWxdate() {
        return wxdate;
    }

    public void setWxdate(String wxdate) {
        this.wxdate = wxdate;
    }

    public String getSblc_pic() {
        return sblc_pic;
    }

    public void setSblc_pic(String sblc_pic) {
        // This setter stores the value as given, like every other setter here.
        this.sblc_pic = sblc_pic;
    }
}
