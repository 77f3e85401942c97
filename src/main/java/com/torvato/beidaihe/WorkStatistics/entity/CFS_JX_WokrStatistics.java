/*
 * Holds one person's workload counts as Gson fills them from the statistics service, which matches
 * JSON keys to these field names.
 */
package com.torvato.beidaihe.WorkStatistics.entity;

import java.io.Serializable;

public class CFS_JX_WokrStatistics implements Serializable {
    /**
     * The int fields stay 0 when their key is missing from the JSON, so a zero count cannot be
     * told apart from an absent value.
     */
    private int num;//每个人打开的单位个数
    private int inspectnum;//检查个数
    private int zgnum;//整改个数
    private int dangernum;//隐患单位
    private int fdnum;//检查单位个数
    private String userName;//检查人员姓名
    /**
     * The accessors only get and set values, with no validation or conversion.
     */
    public int getZgnum() {
        return zgnum;
    }
    public void setZgnum(int zgnum) {
        this.zgnum = zgnum;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public int getFdnum() {
        return fdnum;
    }
    public void setFdnum(int fdnum) {
        this.fdnum = fdnum;
    }
    public int getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public int getInspectnum() {
        return inspectnum;
    }
    public void setInspectnum(int inspectnum) {
        this.inspectnum = inspectnum;
    }
    public int getDangernum() {
        return dangernum;
    }
    public void setDangernum(int dangernum) {
        this.dangernum = dangernum;
    }
}
