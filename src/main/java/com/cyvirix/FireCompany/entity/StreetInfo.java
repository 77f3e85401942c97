package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class StreetInfo implements Serializable {
    private String street;
    private String userName;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
