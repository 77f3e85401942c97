/*
 * Contract for loading a filtered, paged list of AlarmInfo from a parameter map.
 */
package com.cyvirix.alarm.biz;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetAlarmInfoBiz {
    Observable<List<AlarmInfo>> getData(Map<String, Object> map);
}
