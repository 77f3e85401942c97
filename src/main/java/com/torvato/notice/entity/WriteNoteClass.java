package com.torvato.notice.entity;

import java.io.Serializable;

/**
 * 通知接收人
 */
public class WriteNoteClass implements Serializable {
    private String userName;
    private String userAccount;
    private String user_photo;
    private String companySName;
    private String pinyin;
    private String firstLetter;
    private boolean flag;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getCompanySName() {
        return companySName;
    }

    public void setCompanySName(String companySName) {
        this.companySName = companySName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
