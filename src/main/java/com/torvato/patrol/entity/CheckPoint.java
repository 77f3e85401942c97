/*
 * Serializable bean describing one point as strings: owner, coordinates, person, department,
 * address, seat, floor, mode, code and type. It also holds tf_ fields, company name and two
 * counts. Its two long constructors take almost the same values in different orders, and only the
 * second also fills the tf_ fields. getCkt_centent and setCkt_centent read and write the same
 * ckmode field as getCkmode and setCkmode, while ck_mode is a separate field.
 */
package com.torvato.patrol.entity;

import java.io.Serializable;

public class CheckPoint implements Serializable {
    private String uid;
    private String ck_userid;
    /**
     * ck_y and ck_x are stored as strings with no numeric check, so callers must parse them.
     */
    private String ck_y;
    private String ck_x;
    private String ck_person;
    private String ck_department;
    private String ck_address;
    private String ck_seat;
    private String ck_floor;
    private String ck_mode;
    /**
     * Distinct from ck_mode above, and also reached through the Ckt_centent accessor pair, so
     * writing either pair changes the other's value.
     */
    private String ckmode;
    private String ck_code;
    private String ck_type_name;
    private String ck_type_code;
    private String tf_ck_person;
    private String tf_ck_time;
    private String tf_userid;
    private String companyName;
    /**
     * fdnum and taskinfonum hold counts as strings, and no constructor sets them.
     */
    private String fdnum;
    private String taskinfonum;
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getCkmode() {
        return ckmode;
    }

    public void setCkmode(String ckmode) {
        this.ckmode = ckmode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns ckmode, the same value as getCkmode, so it has no field of its own.
     */
    public String getCkt_centent() {
        return ckmode;
    }

    /**
     * Writes ckmode and replaces anything set through setCkmode.
     */
    public void setCkt_centent(String ckt_centent) {
        this.ckmode = ckt_centent;
    }

    /**
     * Parameters start with ck_userid and end with the type fields, and the tf_ fields, uid,
     * ckmode and the company and count fields stay null. Every argument is a String, so swapping
     * this order with the other constructor's still compiles but fills the wrong fields.
     */
    public CheckPoint(String ck_userid, String ck_y, String ck_x, String ck_person, String ck_department, String ck_address, String ck_seat, String ck_floor, String ck_mode, String ck_code, String ck_type_name, String ck_type_code) {
        this.ck_userid = ck_userid;
        this.ck_y = ck_y;
        this.ck_x = ck_x;
        this.ck_person = ck_person;
        this.ck_department = ck_department;
        this.ck_address = ck_address;
        this.ck_seat = ck_seat;
        this.ck_floor = ck_floor;
        this.ck_mode = ck_mode;
        this.ck_code = ck_code;
        this.ck_type_name = ck_type_name;
        this.ck_type_code = ck_type_code;
    }

    public String getTf_userid() {
        return tf_userid;
    }

    public void setTf_userid(String tf_userid) {
        this.tf_userid = tf_userid;
    }

    public String getTf_ck_time() {
        return tf_ck_time;
    }

    public void setTf_ck_time(String tf_ck_time) {
        this.tf_ck_time = tf_ck_time;
    }

    public String getTf_ck_person() {
        return tf_ck_person;
    }

    public void setTf_ck_person(String tf_ck_person) {
        this.tf_ck_person = tf_ck_person;
    }

    /**
     * Order is almost the reverse of the twelve-argument constructor, starting with ck_type_code
     * and ending with ck_userid, with the three tf_ values inserted after ck_address. uid, ckmode
     * and the company and count fields stay null.
     */
    public CheckPoint(String ck_type_code,String ck_type_name, String ck_code,String ck_mode,String ck_floor,String ck_seat,String ck_address,
                      String tf_ck_person,String tf_ck_time,String tf_userid,String ck_department,String ck_person,String ck_x,String ck_y,String ck_userid) {
        this.ck_type_code = ck_type_code;
        this.ck_type_name = ck_type_name;
        this.ck_code = ck_code;
        this.ck_mode = ck_mode;
        this.ck_floor = ck_floor;
        this.ck_seat = ck_seat;
        this.ck_address = ck_address;
        this.tf_ck_person=tf_ck_person;
        this.tf_ck_time=tf_ck_time;
        this.tf_userid=tf_userid;
        this.ck_department = ck_department;
        this.ck_person = ck_person;
        this.ck_x = ck_x;
        this.ck_y = ck_y;
        this.ck_userid = ck_userid;
    }

    /**
     * Leaves every field null, for callers that fill the object through its setters.
     */
    public CheckPoint() {

    }

    public String getCk_userid() {
        return ck_userid;
    }

    public String getCk_y() {
        return ck_y;
    }

    public String getCk_x() {
        return ck_x;
    }

    public String getCk_person() {
        return ck_person;
    }

    public String getCk_department() {
        return ck_department;
    }

    public String getCk_address() {
        return ck_address;
    }

    public String getCk_seat() {
        return ck_seat;
    }

    public String getCk_floor() {
        return ck_floor;
    }

    public String getCk_mode() {
        return ck_mode;
    }

    public String getCk_code() {
        return ck_code;
    }

    public String getCk_type_name() {
        return ck_type_name;
    }

    public String getCk_type_code() {
        return ck_type_code;
    }

    public void setCk_userid(String ck_userid) {
        this.ck_userid = ck_userid;
    }

    public void setCk_y(String ck_y) {
        this.ck_y = ck_y;
    }

    public void setCk_x(String ck_x) {
        this.ck_x = ck_x;
    }

    public void setCk_person(String ck_person) {
        this.ck_person = ck_person;
    }

    public void setCk_department(String ck_department) {
        this.ck_department = ck_department;
    }

    public void setCk_address(String ck_address) {
        this.ck_address = ck_address;
    }

    public void setCk_seat(String ck_seat) {
        this.ck_seat = ck_seat;
    }

    public void setCk_floor(String ck_floor) {
        this.ck_floor = ck_floor;
    }

    public void setCk_mode(String ck_mode) {
        this.ck_mode = ck_mode;
    }

    public void setCk_code(String ck_code) {
        this.ck_code = ck_code;
    }

    public void setCk_type_name(String ck_type_name) {
        this.ck_type_name = ck_type_name;
    }

    public void setCk_type_code(String ck_type_code) {
        this.ck_type_code = ck_type_code;
    }

}
