package com.cyvirix.maintenance.repair.entity.shopping;

public class ShoppingPushMsg extends ShoppingData {
    private boolean push_app;

    public ShoppingPushMsg() {
        setItem_type(9);
    }

    public boolean isPush_app() {
        return push_app;
    }

    public void setPush_app(boolean push_app) {
        this.push_app = push_app;
    }
}
