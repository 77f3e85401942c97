/*
 * Holds one customer result as six Strings, each with a plain getter and setter that store and
 * return the value unchanged, with no checks.
 */
package com.quavazo.struct.znxc;

/**
    根据客户任务索引检索客户信息
*/
public class znxc_9xcsxxcx_CustomerByCTSK {

    /**
     * idx is a String here, not a number, so matching it against other records is a text
     * comparison.
     */
    private String idx;
    private String customerFName;
    private String CTypeName;
    private String communityName;
    private String customerAddress;
    /**
     * Status is stored as note text rather than a code, so callers show it as given instead of
     * mapping it.
     */
    private String taskExecStatusNote;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getCustomerFName() {
        return customerFName;
    }

    public void setCustomerFName(String customerFName) {
        this.customerFName = customerFName;
    }

    public String getCTypeName() {
        return CTypeName;
    }

    public void setCTypeName(String CTypeName) {
        this.CTypeName = CTypeName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getTaskExecStatusNote() {
        return taskExecStatusNote;
    }

    public void setTaskExecStatusNote(String taskExecStatusNote) {
        this.taskExecStatusNote = taskExecStatusNote;
    }
}
