/*
 * Contract for loading workload statistics as an Observable list built from a parameter map.
 */
package com.torvato.beidaihe.WorkStatistics.biz;

import com.torvato.beidaihe.WorkStatistics.entity.CFS_JX_WokrStatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetWorkStatisticsBiz {
    Observable<List<CFS_JX_WokrStatistics>> getStatisticsData(Map<String, Object> params);
}
