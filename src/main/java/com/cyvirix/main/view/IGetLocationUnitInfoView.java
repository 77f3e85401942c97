/*
 * Contract for a view with progress, a LocationUnitInfo list and a message-less error, whose
 * request parameters map to Object values.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.LocationUnitInfo;

import java.util.List;
import java.util.Map;

public interface IGetLocationUnitInfoView {
    void showProgress();

    void hideProgress();

    void showData(List<LocationUnitInfo> list);

    void setError();

    Map<String, Object> getParams_2();

}
