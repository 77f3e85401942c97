package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingReason extends ShoppingData {
    private String reason;
    private boolean enable;

    public ShoppingReason() {
        setItem_type(0);
        enable = true;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
