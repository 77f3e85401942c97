package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class FalseData implements Serializable {
    private int item_type;
    private String title;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
