package com.cyvirix.bdh_2019.notification.entity;

public class NotificationData {
    private int item_type;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
