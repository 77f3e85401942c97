/*
 * Contract for loading a company's system alarms over a date range.
 */
package com.cyvirix.alarm.biz;

import com.cyvirix.alarm.entity.SysAlarm;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetSysAlarmBiz {
    Observable<List<SysAlarm>> getData(Map<String, String> paramMap);
}
