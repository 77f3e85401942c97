/*
 * Contract for emitting a task's detail entries for the given params and list.
 */
package com.torvato.patrol.biz;

import com.torvato.patrol.entity.TaskInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetTaskInfoBiz {
    Observable<List<TaskInfo>> getTaskInfoData(Map<String, String> params, List<TaskInfo> list1);
}
