/*
 * Holds one device's run figure: a type, a node id and info, and an int count.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明： 设备运行数据
 */
public class NodeRunData implements Serializable {
    private String type;
    private String node_id;
    private String node_info;
    private int num;

    /**
     * Sets all four fields at once; the no-argument constructor below instead leaves the Strings
     * null and num at 0, for code that fills the object through setters.
     */
    public NodeRunData(String type, String node_id, String node_info, int num) {
        this.type = type;
        this.node_id = node_id;
        this.node_info = node_info;
        this.num = num;
    }

    public String getNode_info() {
        return node_info;
    }

    public void setNode_info(String node_info) {
        this.node_info = node_info;
    }

    public NodeRunData() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
