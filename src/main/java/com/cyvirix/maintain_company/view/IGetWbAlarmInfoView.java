/*
 * Screen contract for a WbAlarmInfo list, with progress, error text, and getParmas for the string
 * request parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.WbAlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetWbAlarmInfoView {

    void showProgress();
    void showData(List<WbAlarmInfo> data);
    void hideProgress();
    void setError(String error);
    Map<String,String> getParmas();
}
