/*
 * Callback contract for supplying query parameters, toggling progress, reporting an error message
 * and receiving per-date alarm counts for a location.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;

import java.util.List;
import java.util.Map;

public interface IGetLocationDateAlarmCountView {
    Map<String, Object> getParams_2();

    void showProgress();

    void hideProgress();

    void setError(String err);

    void showData(List<LocationDateAlarmCount> data);
}
