/*
 * Screen contract for a Wb_Unit_AlarmInfo list, with progress, error text, and getParmas for the
 * string request parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetWbUnitAlarmInfoView {
    void showProgress();
    void showData(List<Wb_Unit_AlarmInfo> data);
    void hideProgress();
    void setError(String error);
    Map<String,String> getParmas();
}
