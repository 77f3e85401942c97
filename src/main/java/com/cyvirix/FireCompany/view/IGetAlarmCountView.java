/*
 * Callback contract for reading request parameters, showing and hiding progress, reporting errors
 * and receiving alarm unit counts.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.AlarmUnitCount;

import java.util.List;
import java.util.Map;

public interface IGetAlarmCountView {
    Map<String, Object> getParmas();
    void showProgress();
    void hideProgress();
    void setError(String err);
    void showData(List<AlarmUnitCount> list);
}
