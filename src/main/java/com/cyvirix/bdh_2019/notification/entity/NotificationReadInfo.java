package com.cyvirix.bdh_2019.notification.entity;

public class NotificationReadInfo extends NotificationData {
    private String date;
    private String read_num;

    public NotificationReadInfo() {
        setItem_type(1);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }
}
