package com.cyvirix.alarm.view;

import com.cyvirix.alarm.entity.AlarmCensus;

import java.util.List;
import java.util.Map;

public interface IGetMonthAlarmCensusView {
    Map<String, String> getCensusParams();

    void showCensusData(List<AlarmCensus> list);

    void setCensusError(String msg);
}
