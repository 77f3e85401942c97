package com.cyvirix.alarm.view;

import com.cyvirix.alarm.entity.SysAlarm;

import java.util.List;
import java.util.Map;

public interface IGetSysAlarmView {
    void showProgress();

    void hideProgress();

    void showData(List<SysAlarm> list);

    void setError(String msg);

    Map<String, String> getParmas();
}
