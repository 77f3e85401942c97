package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingStatus extends ShoppingData {
    private int state;

    public ShoppingStatus() {
        setItem_type(2);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
