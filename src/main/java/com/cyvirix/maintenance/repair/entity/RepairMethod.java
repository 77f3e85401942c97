package com.cyvirix.maintenance.repair.entity;

public class RepairMethod extends UpdateRepairTaskData {
    private String method;
    private boolean enable;

    public RepairMethod() {
        setItem_type(1);
        enable = true;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
