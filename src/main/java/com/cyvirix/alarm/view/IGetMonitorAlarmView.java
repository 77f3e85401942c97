package com.cyvirix.alarm.view;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetMonitorAlarmView {
    void showProgress();

    void hideProgress();

    void showData(List<AlarmInfo> list);

    void setError(String e);

    Map<String, String> getParams();
}
