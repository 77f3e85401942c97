/*
 * Callbacks a screen implements to fetch inspection cycles: show and hide progress, error text,
 * the result list and the unit type it supplies.
 */
package com.cyvirix.bdh_2019.inspect.view;

import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;

import java.util.List;

public interface IGetInspectCycleView {
    void showInspectCycleProgress();

    void hideInspectCycleProgress();

    void setInspectCycleError(String error);

    void showInspectCycleData(List<InspectCycle> results);

    String getUnitType();
}
