/*
 * The contract GetElseAlarmInfoPresenter uses to get query parameters and to report progress,
 * alarm lists or error text.
 */
package com.cyvirix.dev_analysis.view;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetElseAlarmInfoView {
    void showProgress();

    void hideProgress();

    Map<String, Object> getParams_2();

    void showData(List<AlarmInfo> lists);

    void setError(String error);
}
