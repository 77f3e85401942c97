package com.torvato.setting.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String user_photo;
    private String userName;
    private String userAddress;
    private String userMobile;
    private String userEmail;
    private String userRegDateTime;
    private String userEffDate;
    private String companySName;
    private String Location;

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserRegDateTime() {
        return userRegDateTime;
    }

    public void setUserRegDateTime(String userRegDateTime) {
        this.userRegDateTime = userRegDateTime;
    }

    public String getUserEffDate() {
        return userEffDate;
    }

    public void setUserEffDate(String userEffDate) {
        this.userEffDate = userEffDate;
    }

    public String getCompanySName() {
        return companySName;
    }

    public void setCompanySName(String companySName) {
        this.companySName = companySName;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }
}
