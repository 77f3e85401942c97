/*
 * Contract for loading task records from a map of query parameters.
 */
package com.torvato.mession.biz;

import com.torvato.mession.entity.DM_TASK_LIST;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetDM_TASK_LIST {
    Observable<List<DM_TASK_LIST>> getData(Map<String,Object> data);
}
