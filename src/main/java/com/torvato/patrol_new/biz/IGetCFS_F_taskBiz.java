/*
 * Contract for loading CFS_F_task records, using a parameter map chosen by the caller.
 */
package com.torvato.patrol_new.biz;

import com.torvato.patrol_new.entity.CFS_F_task;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_F_taskBiz {

    Observable<List<CFS_F_task>> getCFS_F_task(Map<String,Object> params);
}
