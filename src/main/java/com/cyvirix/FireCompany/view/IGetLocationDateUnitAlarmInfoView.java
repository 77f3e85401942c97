/*
 * Narrow callback contract with no progress or error hooks: it supplies unit alarm parameters and
 * receives LocationDate results.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.LocationDate;

import java.util.List;
import java.util.Map;

public interface IGetLocationDateUnitAlarmInfoView {
    Map<String,Object> getUnitAlarmParams();

    void showUnitAlarmData(List<LocationDate> locationDateList);
}
