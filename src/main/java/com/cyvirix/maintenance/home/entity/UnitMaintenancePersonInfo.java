/*
 * Holds a unit maintenance contact's name, unit name and telephone as strings, tagged at
 * construction with ITEM_UNIT_MAINTENANCE_PERSON_INFO (9).
 */
package com.cyvirix.maintenance.home.entity;

public class UnitMaintenancePersonInfo extends MaintenanceData{

    /**
     * person_name : 姓名
     * person_unit_name : 单位名称
     * person_tel : 电话
     */

    private String person_name;
    private String person_unit_name;
    private String person_tel;

    /**
     * Every instance reports type 9 from the start; MaintenanceData.setPerson_info is where one of
     * these is attached to a list item.
     */
    public UnitMaintenancePersonInfo() {
        setItem_type(MaintenanceData.ITEM_UNIT_MAINTENANCE_PERSON_INFO);
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerson_unit_name() {
        return person_unit_name;
    }

    public void setPerson_unit_name(String person_unit_name) {
        this.person_unit_name = person_unit_name;
    }

    public String getPerson_tel() {
        return person_tel;
    }

    public void setPerson_tel(String person_tel) {
        this.person_tel = person_tel;
    }
}
