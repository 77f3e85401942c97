package com.cyvirix.bdh_2019.notification.entity;

public class NotificationContent extends NotificationData {
    private String content;

    public NotificationContent() {
        setItem_type(2);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
