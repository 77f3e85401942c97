/*
 * Contract for loading AlarmInfo records from the alarm package as an Observable list, driven by a
 * map of arguments.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetLocationAlarmInfoBiz
{
    Observable<List<AlarmInfo>> getData(Map<String,Object> objectMap);
}
