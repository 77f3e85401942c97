/*
 * Callback contract for supplying request parameters, toggling a progress indicator, reporting
 * errors and receiving alarm unit details.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.AlarmUnitDetails;

import java.util.List;
import java.util.Map;

public interface IGetAlarmDetailsView {
    Map<String, Object>getParams();
    void showProgress();
    void hideProgress();
    void setError(String err);
    void showData(List<AlarmUnitDetails> data);
}
