/*
 * Contract for a view with progress, an AlarmInfo list and an error message, supplying request
 * parameters as an Object-valued map.
 */
package com.cyvirix.main.view;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetUnitAlarmInfoView {
    void showProgress();

    void hideProgress();

    void showData(List<AlarmInfo> mlist);

    void setError(String error);

    Map<String, Object> getParams();

}
