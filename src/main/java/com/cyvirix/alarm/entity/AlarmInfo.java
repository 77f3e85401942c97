/*
 * Holds one alarm record as plain strings: system, device, times, place, handling state and
 * floor-plan marker data. Every field starts null except the ten given to the parameterised
 * constructor, and no setter checks or converts its value. AlarmListFragment reads action when a
 * row is tapped, files to build the floor-plan image address, and mark_x and mark_y as marker
 * coordinates, so those fields must hold what that code expects.
 */
package com.cyvirix.alarm.entity;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can go through Java serialization as it stands.
 */
public class AlarmInfo implements Serializable {

    private String subsysid;
    private String subsysname;
    private String shortname;
    private String centername;
    private String summary;
    /**
     * alarm_time, happen_time and receive_time are independent fields; no setter derives one from
     * another.
     */
    private String alarm_time;
    private String address;
    private String dev_info;
    /**
     * AlarmListFragment compares this text with 未处理 when a row is clicked, so it must be set
     * before the record reaches the list.
     */
    private String action;
    private String event_type;
    private String alarm_sn;
    private String userautoid;
    private String monitorid;
    private String monitorname;
    private String monitortype;
    private String monitortypename;//报警主机类型
    private String alarm_summary;
    private String alarm_code;
    private String node_num;
    private String happen_time;
    private String receive_time;
    private String message;
    private String picfilename;
    private String node_info;
    private String disposal_info;
    /**
     * FireChief starts with a capital letter, so its setter assigns it without this.
     */
    private String FireChief;//火警责任人
    private String ChiefTel;//火警责任人电话
    private String jd;
    private String wd;
    /**
     * Held as text like every other count here; nothing in this class parses it into a number.
     */
    private String devCount;
    /**
     * AlarmListFragment parses mark_x with Float.parseFloat as the marker's top offset and mark_y
     * as its left offset. Null or non-numeric text throws there. Example: mark_x "120" and mark_y
     * "340" put the marker's top-left corner at x 340, y 120.
     */
    private String mark_x;
    private String mark_y;
    private String files;
    private String threeD;
    /**
     * Accessors return exactly the stored string, null included; none trims or supplies a default.
     */
    public String getMonitortype() {
        return monitortype;
    }

    public void setMonitortype(String monitortype) {
        this.monitortype = monitortype;
    }

    public String getMonitortypename() {
        return monitortypename;
    }

    public void setMonitortypename(String monitortypename) {
        this.monitortypename = monitortypename;
    }

    public String getAlarm_code() {
        return alarm_code;
    }

    public void setAlarm_code(String alarm_code) {
        this.alarm_code = alarm_code;
    }

    public String getThreeD() {
        return threeD;
    }

    public void setThreeD(String threeD) {
        this.threeD = threeD;
    }

    /**
     * Parameter order differs from field order: centername comes third and shortname fourth.
     * Fields not listed here, such as alarm_sn, files and the mark coordinates, stay null until
     * their setters run.
     */
    public AlarmInfo(String subsysid, String subsysname, String centername, String shortname, String summary, String alarm_time, String address, String dev_info, String action, String event_type) {
        this.subsysid = subsysid;
        this.subsysname = subsysname;
        this.centername = centername;
        this.shortname = shortname;
        this.summary = summary;
        this.alarm_time = alarm_time;
        this.address = address;
        this.dev_info = dev_info;
        this.action = action;
        this.event_type = event_type;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public String getAlarm_sn() {
        return alarm_sn;
    }

    public void setAlarm_sn(String alarm_sn) {
        this.alarm_sn = alarm_sn;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getMonitorid() {
        return monitorid;
    }

    public void setMonitorid(String monitorid) {
        this.monitorid = monitorid;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public void setMonitorname(String monitorname) {
        this.monitorname = monitorname;
    }

    public String getAlarm_summary() {
        return alarm_summary;
    }

    public void setAlarm_summary(String alarm_summary) {
        this.alarm_summary = alarm_summary;
    }

    public String getNode_num() {
        return node_num;
    }

    public void setNode_num(String node_num) {
        this.node_num = node_num;
    }

    public String getHappen_time() {
        return happen_time;
    }

    public void setHappen_time(String happen_time) {
        this.happen_time = happen_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPicfilename() {
        return picfilename;
    }

    public void setPicfilename(String picfilename) {
        this.picfilename = picfilename;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public String getDisposal_info() {
        return disposal_info;
    }

    public void setDisposal_info(String disposal_info) {
        this.disposal_info = disposal_info;
    }

    public String getFireChief() {
        return FireChief;
    }

    public void setFireChief(String fireChief) {
        FireChief = fireChief;
    }

    public String getChiefTel() {
        return ChiefTel;
    }

    public void setChiefTel(String chiefTel) {
        ChiefTel = chiefTel;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getDevCount() {
        return devCount;
    }

    public void setDevCount(String devCount) {
        this.devCount = devCount;
    }

    public String getMark_x() {
        return mark_x;
    }

    public void setMark_x(String mark_x) {
        this.mark_x = mark_x;
    }

    public String getMark_y() {
        return mark_y;
    }

    public void setMark_y(String mark_y) {
        this.mark_y = mark_y;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Leaves every field null; callers fill the record through setters.
     */
    public AlarmInfo() {
    }

    public String getSubsysid() {
        return subsysid;
    }

    public void setSubsysid(String subsysid) {
        this.subsysid = subsysid;
    }

    public String getSubsysname() {
        return subsysname;
    }

    public void setSubsysname(String subsysname) {
        this.subsysname = subsysname;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAlarm_time() {
        return alarm_time;
    }

    public void setAlarm_time(String alarm_time) {
        this.alarm_time = alarm_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDev_info() {
        return dev_info;
    }

    public void setDev_info(String dev_info) {
        this.dev_info = dev_info;
    }
}
