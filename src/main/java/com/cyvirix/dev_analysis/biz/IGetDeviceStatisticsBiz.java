/*
 * Contract for fetching per-company device statistics as an Observable of a list.
 */
package com.cyvirix.dev_analysis.biz;

import com.cyvirix.dev_analysis.entity.DeviceStatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetDeviceStatisticsBiz {
    Observable<List<DeviceStatistics>> getData(Map<String, String> map);
}
