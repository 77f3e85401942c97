/*
 * Contract for loading LocationDate rows; the list can mix subtypes such as LocationDateAlarmCount
 * and UnitAlarmCount.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.LocationDate;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetLocationDateUnitAlarmInfoBiz
{
    Observable<List<LocationDate>> getData(Map<String,Object> stringObjectMap);
}
