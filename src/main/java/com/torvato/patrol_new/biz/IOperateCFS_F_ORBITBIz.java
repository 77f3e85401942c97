/*
 * Contract implemented by OperateCFS_F_ORBITBiz: sends an operation name plus a list and emits the
 * server reply.
 */
package com.torvato.patrol_new.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateCFS_F_ORBITBIz {

    Observable<String> operateOrbit(Map<String,Object> data);
}
