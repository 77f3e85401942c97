/*
 * Contract that turns string-keyed parameters into an Observable list of LocationAlarmInfo
 * records.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.LocationAlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetLocationALarmInfoBiz {
    Observable<List<LocationAlarmInfo>>getData(Map<String, String> map);
}
