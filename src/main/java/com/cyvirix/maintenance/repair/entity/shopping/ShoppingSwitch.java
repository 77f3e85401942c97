package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingSwitch extends ShoppingData {
    private int is_in_contract;
    private boolean enable;

    public ShoppingSwitch() {
        setItem_type(1);
        enable = true;
    }

    public int getIs_in_contract() {
        return is_in_contract;
    }

    public void setIs_in_contract(int is_in_contract) {
        this.is_in_contract = is_in_contract;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
