/*
 * Adds a monitor host's id, name and state as plain String properties to the members inherited
 * from UnitWorkingData.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：监控主机
 *
 */

public class MonitorWorkingData extends UnitWorkingData implements Serializable {
    /**
     * Being a subclass, an instance can be passed wherever a UnitWorkingData is expected, with
     * these three fields carried along.
     */
    private String moniotorid;
    private String monitorname;
    private String state;

    public String getMoniotorid() {
        return moniotorid;
    }

    public void setMoniotorid(String moniotorid) {
        this.moniotorid = moniotorid;
    }

    public String getMonitorname() {
        return monitorname;
    }

    public void setMonitorname(String monitorname) {
        this.monitorname = monitorname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
