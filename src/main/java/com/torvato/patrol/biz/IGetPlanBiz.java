/*
 * Contract for emitting the plan list selected by the given parameters.
 */
package com.torvato.patrol.biz;

import com.torvato.patrol.entity.CFS_F_plan;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetPlanBiz {
    Observable<List<CFS_F_plan>> getPlan(Map<String, String> params);
}
