package com.cyvirix.alarm.view;

public interface IConfirmTrueFireView {
    void showProgress();

    void hideProgress();

    void setError();

    void showResult(String result);

    String getJson();
}
