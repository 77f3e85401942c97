/*
 * Contract for loading AlarmUnitDetails rows as an Observable list, taking its request values from
 * a string-keyed map.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.AlarmUnitDetails;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetAlarmDetailsBiz
{
    Observable<List<AlarmUnitDetails>> getData(Map<String,Object> stringObjectMap);
}
