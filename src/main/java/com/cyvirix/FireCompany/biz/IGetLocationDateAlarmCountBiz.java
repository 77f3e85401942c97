/*
 * Contract for loading LocationDateAlarmCount rows, a LocationDate subtype, as an Observable list
 * built from map-supplied arguments.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetLocationDateAlarmCountBiz
{
    Observable<List<LocationDateAlarmCount>> getData(Map<String,Object> stringObjectMap);
}
