package com.cyvirix.alarm.view;

public interface IInsertSN_PhotosView {
    String getJson();

    void insertResult(String state);

    void setInsertError(String msg);
}
