/*
 * Contract implemented by OperateCFS_F_equipBiz; the emitted string is the server's reply.
 */
package com.torvato.patrol_new.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateCFS_F_equipBiz {

    Observable<String> operateCFS_F_equip(Map<String,Object> data);
}
