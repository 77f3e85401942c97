/*
 * Summarises repairs for one unit: its short name and user id as strings, and its fault and false
 * counts as ints. The constructor tags each instance with ITEM_UNIT_REPAIR (10).
 */
package com.cyvirix.maintenance.home.entity;

public class UnitRepair extends MaintenanceData{

    /**
     * shortname : //单位简称
     * fault_num : //故障单数量
     * false_num : //误报单数量
     * userautoid : //用户自增ID
     */

    private String shortname;
    /**
     * FaultUnit keeps these counts as strings, but here they are ints, which read as 0 when never
     * set.
     */
    private int fault_num;
    private int false_num;
    private String userautoid;

    public UnitRepair() {
        setItem_type(MaintenanceData.ITEM_UNIT_REPAIR);
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public int getFault_num() {
        return fault_num;
    }

    public void setFault_num(int fault_num) {
        this.fault_num = fault_num;
    }

    public int getFalse_num() {
        return false_num;
    }

    public void setFalse_num(int false_num) {
        this.false_num = false_num;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }
}
