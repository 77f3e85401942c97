package com.cyvirix.FireCompany.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String userAccount;
    private String userName;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
