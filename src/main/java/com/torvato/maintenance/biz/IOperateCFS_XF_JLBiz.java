/*
 * Contract for submitting records taken from a parameter map, emitting the service's string reply.
 */
package com.torvato.maintenance.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateCFS_XF_JLBiz {
    Observable<String> operate(Map<String, Object> params);
}
