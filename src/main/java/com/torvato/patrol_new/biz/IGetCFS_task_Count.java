/*
 * Contract implemented by GetCFS_task_CountBiz, which expects startDate and endDate entries in the
 * parameter map.
 */
package com.torvato.patrol_new.biz;

import com.torvato.patrol_new.entity.CFS_task_count;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_task_Count {

    /**
     * 得到巡检统计任务执行情况的数据
     */
    Observable<List<CFS_task_count>> getCFS_task_Count(Map<String,Object> params);
}
