/*
 * Serializable holder for one device category: its name plus a total count and separate counts for
 * normal, fault and pb devices. Each field has a getter and setter. In the data built by
 * GetFireDeviceDataBiz, num equals the sum of the other three counts, but the class does not
 * enforce that.
 */
package com.cyvirix.fire_device.entity;

import java.io.Serializable;

public class FireDeviceType implements Serializable {
    private String typename;
    /**
     * The adapter never reads this total; it only shows the three separate counts.
     */
    private int num;
    private int num_normal;
    private int num_fault;
    private int num_pb;

    public FireDeviceType(String typename, int num, int num_normal, int num_fault, int num_pb) {
        this.typename = typename;
        this.num = num;
        this.num_normal = num_normal;
        this.num_fault = num_fault;
        this.num_pb = num_pb;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum_normal() {
        return num_normal;
    }

    public void setNum_normal(int num_normal) {
        this.num_normal = num_normal;
    }

    public int getNum_fault() {
        return num_fault;
    }

    public void setNum_fault(int num_fault) {
        this.num_fault = num_fault;
    }

    public int getNum_pb() {
        return num_pb;
    }

    public void setNum_pb(int num_pb) {
        this.num_pb = num_pb;
    }
}
