/*
 * Contract for loading hazard statistics as an Observable list built from a map of query
 * parameters.
 */
package com.torvato.beidaihe.HiddenStatistics.biz;

import com.torvato.beidaihe.entity.CFS_JX_fdstatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetStatisticsBiz {
    Observable<List<CFS_JX_fdstatistics>> getStatisticsData(Map<String,Object> data);
}
