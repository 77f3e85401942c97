/*
 * Pairs a subsystem id with its name as two String properties, each null until its setter runs.
 */
package com.cyvirix.main.entity;

import java.io.Serializable;

/**
 * 类说明：子系统的名字和id
 */
public class SubSysType implements Serializable{
    private String subsysid;
    private String subsusname;

    public String getSubsysid() {
        return subsysid;
    }

    public void setSubsysid(String subsysid) {
        this.subsysid = subsysid;
    }

    public String getSubsusname() {
        return subsusname;
    }

    public void setSubsusname(String subsusname) {
        this.subsusname = subsusname;
    }
}
