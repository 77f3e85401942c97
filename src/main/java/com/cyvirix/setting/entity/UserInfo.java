package com.cyvirix.setting.entity;

public class UserInfo {
    private String userName;
    private String userAddress;
    private String userEmail;
    private String userMobile;
    private String userPhoto;
    private String level;
    private String userEffDate;

    public String getUserName() {
        return userName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getLevel() {
        return level;
    }

    public String getUserEffDate() {
        return userEffDate;
    }
}
