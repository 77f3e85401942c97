/*
 * Holds one fault-unit row for the maintenance home list: a short name, a fault count, an address,
 * a user id and a false count, all kept as strings. The constructor tags each instance with
 * ITEM_FAULT so that code reading getItem_type can tell it apart from the other MaintenanceData
 * subclasses.
 */
package com.cyvirix.maintenance.home.entity;

public class FaultUnit extends MaintenanceData {

    private String shortname;
    private String fault_num;
    private String address;
    private String userautoid;
    private String false_num;

    public String getFalse_num() {
        return false_num;
    }

    public void setFalse_num(String false_num) {
        this.false_num = false_num;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    /**
     * The tag is set before any field is filled; the fragments later read userautoid and shortname
     * from these rows to open a unit's alarm page.
     */
    public FaultUnit() {
        setItem_type(MaintenanceData.ITEM_FAULT);
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getFault_num() {
        return fault_num;
    }

    public void setFault_num(String fault_num) {
        this.fault_num = fault_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
