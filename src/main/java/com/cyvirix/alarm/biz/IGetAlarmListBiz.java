/*
 * Contract for loading alarms as a map keyed by entity type.
 */
package com.cyvirix.alarm.biz;

import java.util.Map;

import rx.Observable;

public interface IGetAlarmListBiz {
    Observable<Map<String, Object>> getData(Map<String, String> paramMap);
}
