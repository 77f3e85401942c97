package com.cyvirix.maintenance.repair.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 设备所属系统及其下的设备类型(list)
 */
public class SubSysType implements Serializable {
    private String id;
    private String name;
    private List<SubSysType> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubSysType> getList() {
        return list;
    }

    public void setList(List<SubSysType> list) {
        this.list = list;
    }
}
