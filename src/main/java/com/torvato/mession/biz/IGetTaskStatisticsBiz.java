/*
 * Contract for loading task statistics from a map of query parameters.
 */
package com.torvato.mession.biz;

import com.torvato.mession.entity.TaskStatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetTaskStatisticsBiz {
    Observable<List<TaskStatistics>> getData(Map<String,Object> data);
}
