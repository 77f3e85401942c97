package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class FireCompanyTitle extends FireCompanyData implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
