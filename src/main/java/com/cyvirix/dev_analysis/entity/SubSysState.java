/*
 * Serializable record of one subsystem's share of a given state: its id and name, the state type,
 * a count and a percentage. DevStateFragment turns a list of these into its bar and pie charts.
 */
package com.cyvirix.dev_analysis.entity;

import java.io.Serializable;

public class SubSysState implements Serializable{
    private String sys_id;
    private String sys_name;
    private String type;
    private int num;
    private float precent;

    /**
     * The alarm_num argument is stored in num; type is set only here and has no getter or setter.
     */
    public SubSysState(String sys_id, String sys_name, String type, int alarm_num, float precent) {
        this.sys_id = sys_id;
        this.sys_name = sys_name;
        this.type = type;
        this.num = alarm_num;
        this.precent = precent;
    }

    public SubSysState() {
    }

    public String getSys_id() {
        return sys_id;
    }

    public void setSys_id(String sys_id) {
        this.sys_id = sys_id;
    }

    public String getSys_name() {
        return sys_name;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int alarm_num) {
        this.num = alarm_num;
    }

    public float getPrecent() {
        return precent;
    }

    public void setPrecent(float precent) {
        this.precent = precent;
    }
}
