/*
 * Callback contract for supplying query parameters, showing or hiding progress, reporting errors
 * and receiving AlarmInfo records for a location.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetLocationAlarmInfoView {
    Map<String,Object> getParams();
    void showProgress();
    void hideProgress();
    void setError(String err);
    void showData(List<AlarmInfo> list);
}
