/*
 * Contract for loading AlarmUnitCount rows as an Observable list, with request values passed in a
 * string-keyed map.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.AlarmUnitCount;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetAlarmCountBiz
{
    Observable<List<AlarmUnitCount>> getData(Map<String,Object> stringStringMap);
}
