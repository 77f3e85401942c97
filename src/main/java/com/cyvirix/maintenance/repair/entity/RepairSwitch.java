package com.cyvirix.maintenance.repair.entity;

public class RepairSwitch extends UpdateRepairTaskData {
    private String state;
    private boolean enable;

    public RepairSwitch() {
        setItem_type(0);
        state = "5";
        enable = true;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
