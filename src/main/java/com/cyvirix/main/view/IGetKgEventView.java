/*
 * Contract for a view with progress, an AlarmInfo list and an error message, whose string request
 * parameters come from getParams_2.
 */
package com.cyvirix.main.view;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetKgEventView {
    void showProgress();

    void hideProgress();

    void showData(List<AlarmInfo> mlist);

    void setError(String e);

    Map<String, String> getParams_2();
}
