/*
 * Contract for paging patrol tasks into a list the caller holds and for fetching one task's detail
 * entries, both as Observables.
 */
package com.torvato.patrol.biz;

import com.torvato.patrol.entity.PatrolData;
import com.torvato.patrol.entity.TaskInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetPatrolDataBiz {
    Observable<List<PatrolData>> getPatrolData(Map<String, String> params, List<PatrolData> list1);

    Observable<List<TaskInfo>> getTaskInfoData(Map<String, String> params);
}
