package com.cyvirix.alarm.view;

import java.util.Map;

public interface IGetAlarmListView {
    void showProgress();

    void hideProgress();

    void setError(String msg);

    void showData(Map<String, Object> map);

    Map<String, String> getParams_2();
}
