/*
 * Contract for sending one task operation and emitting the reply.
 */
package com.torvato.mession.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateDM_TASK_LISTBiz {
    Observable<String> operateTask(Map<String,Object> data);
}
