/*
 * Contract for loading statistic groups asynchronously from a map of query parameters;
 * GetStatisticsBiz implements it.
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.entity.CFS_JX_collect;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCountBiz {
    Observable<List<CFS_JX_collect>> getStatisticsData(Map<String,Object> map);
}
