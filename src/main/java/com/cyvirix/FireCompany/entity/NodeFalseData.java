package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class NodeFalseData extends FalseData implements Serializable {
    private String node_id;
    private int false_num;

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public int getFalse_num() {
        return false_num;
    }

    public void setFalse_num(int false_num) {
        this.false_num = false_num;
    }
}
