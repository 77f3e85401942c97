package com.torvato.jiance.entity;

import java.io.Serializable;

public class ZD_Contact implements Serializable {
    private String ShortName;
    private String Address;
    private String UserAutoID;
    private String pinyin;
    private String FirstLetter;
    private boolean flag;

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getUserAutoID() {
        return UserAutoID;
    }

    public void setUserAutoID(String UserAutoID) {
        this.UserAutoID = UserAutoID;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return FirstLetter;
    }

    public void setFirstLetter(String FirstLetter) {
        this.FirstLetter = FirstLetter;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
