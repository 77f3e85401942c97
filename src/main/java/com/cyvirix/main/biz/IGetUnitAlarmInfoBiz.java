/*
 * Implemented by GetUnitAlarmInfoBiz, which reads userautoid and an Integer curPage from the map.
 */
package com.cyvirix.main.biz;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetUnitAlarmInfoBiz {
    Observable<List<AlarmInfo>>getData(Map<String,Object> parameter);
}
