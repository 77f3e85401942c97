/*
 * Carries one device node as placed on a drawing: the picture it belongs to, its x and y marks on
 * it, its type, ids, floor, node id and info, install address, building name, and several state
 * fields with a refresh time. It is a bare value holder: every field is a String reached only
 * through its own getter and setter, so nothing here parses, validates or links the values to one
 * another.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：设备节点数据
 */
public class KgNodeData implements Serializable {
    private String pic_name;
    /**
     * The marks are kept as text; a caller drawing the node must parse them into numbers itself,
     * and a null or non-numeric value passes through unchanged.
     */
    private String mark_x;
    private String mark_y;
    private String equip_type;

    private String id;
    private String MonitorID;
    private String  floor;
    private String  Node_Id;
    private String  Node_Info;

    private String install_add;
    /**
     * normal_state, current_state, state and current_state_desc are four separate fields; setting
     * one leaves the others as they were, so code that shows a node's state must choose which one
     * to read.
     */
    private String normal_state;
    private String current_state;

    private String BUILD_NAME;
    private String state;
    /**
     * refresh_time is stored as any String with no format imposed, so parsing it depends on
     * whatever the writer put there.
     */
    private String refresh_time;

    private String current_state_desc;

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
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

    public String getEquip_type() {
        return equip_type;
    }

    public void setEquip_type(String equip_type) {
        this.equip_type = equip_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitorID() {
        return MonitorID;
    }

    public void setMonitorID(String monitorID) {
        MonitorID = monitorID;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getNode_Id() {
        return Node_Id;
    }

    public void setNode_Id(String node_Id) {
        Node_Id = node_Id;
    }

    public String getNode_Info() {
        return Node_Info;
    }

    public void setNode_Info(String node_Info) {
        Node_Info = node_Info;
    }

    public String getInstall_add() {
        return install_add;
    }

    public void setInstall_add(String install_add) {
        this.install_add = install_add;
    }

    public String getNormal_state() {
        return normal_state;
    }

    public void setNormal_state(String normal_state) {
        this.normal_state = normal_state;
    }

    public String getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(String current_state) {
        this.current_state = current_state;
    }

    public String getBUILD_NAME() {
        return BUILD_NAME;
    }

    public void setBUILD_NAME(String BUILD_NAME) {
        this.BUILD_NAME = BUILD_NAME;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRefresh_time() {
        return refresh_time;
    }

    public void setRefresh_time(String refresh_time) {
        this.refresh_time = refresh_time;
    }

    public String getCurrent_state_desc() {
        return current_state_desc;
    }

    public void setCurrent_state_desc(String current_state_desc) {
        this.current_state_desc = current_state_desc;
    }
}
