/*
 * Contract for fetching a page of alarm records from company and page values.
 */
package com.cyvirix.dev_analysis.biz;

import com.cyvirix.alarm.entity.AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetElseAlarmInfoBiz {
    Observable<List<AlarmInfo>> getData(Map<String,Object> map);
}
