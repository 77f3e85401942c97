/*
 * Contract for loading node statistics from a parameter map as an Observable list of maps.
 */
package com.torvato.statistics.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNodeStatisticsBiz {

    Observable<List<Map<String, Object>>> getData(Map<String, Object> params);
}
