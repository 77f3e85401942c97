/*
 * Contract for a view with progress, a LocationAlarmInfo list, an error signal without a message,
 * and string request parameters.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.LocationAlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetLocationALarmInfoView {

    void showProgress();

    void hideProgress();

    void showData(List<LocationAlarmInfo> list);

    void setError();

    Map<String, String> getParams();
}
