package com.cyvirix.bdh_2019.notification.entity;

public class NotificationTitle extends NotificationData {
    private String title;

    public NotificationTitle() {
        setItem_type(0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
