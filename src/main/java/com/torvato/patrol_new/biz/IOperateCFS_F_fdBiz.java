/*
 * Contract implemented by OperateCFS_F_fdBiz, which uploads hazard photos and then the record.
 */
package com.torvato.patrol_new.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateCFS_F_fdBiz {

    Observable<String> operateCFS_F_fd(Map<String,Object> data);
}
