/*
 * Adds a unit's short name, id and address as String properties to the members inherited from
 * UnitWorkingData, so a unit can be handed wherever UnitWorkingData is expected.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：单位信息
 */
public class UnitInfo extends UnitWorkingData implements Serializable{
    private String shortname;
    private String userautoid;
    private String address;

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getUserautoid() {
        return userautoid;
    }

    public void setUserautoid(String userautoid) {
        this.userautoid = userautoid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
