package com.cyvirix.bdh_2019.notification.entity;

import java.io.Serializable;

/**
 * One notification as the list reply gives it; passed whole to the detail screen.
 */
public class Notification implements Serializable {
    private String id;
    private String title;
    private String date;
    private String read_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
