/*
 * Carries the header person's unit name, name, level and state as strings, and its constructor
 * tags each instance as ITEM_TITLE.
 */
package com.cyvirix.maintenance.home.entity;

public class PersonInfo extends MaintenanceData{

    private String person_unit_name;
    private String person_name;
    private String person_level;
    private String person_state;

    /**
     * ITEM_TITLE is 0, the same value a bare MaintenanceData holds before setItem_type, so the tag
     * alone cannot tell the two apart.
     */
    public PersonInfo() {
        setItem_type(MaintenanceData.ITEM_TITLE);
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

    public String getPerson_state() {
        return person_state;
    }

    public void setPerson_state(String person_state) {
        this.person_state = person_state;
    }

    public String getPerson_level() {
        return person_level;
    }

    public void setPerson_level(String person_level) {
        this.person_level = person_level;
    }
}
