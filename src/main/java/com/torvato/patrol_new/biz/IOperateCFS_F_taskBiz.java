/*
 * Contract implemented by OperateCFS_F_taskBiz; it emits "true" or "false" from the server.
 */
package com.torvato.patrol_new.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateCFS_F_taskBiz {

    Observable<String> operateCFS_F_task(Map<String,Object> data);
}
