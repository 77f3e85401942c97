package com.cyvirix.alarm.view;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetAlarmInfoView {
    void showProgress();

    void hideProgress();

    Map<String, Object> getParams_2();

    void showData(List<AlarmInfo> list);

    void setError(String msg);
}
