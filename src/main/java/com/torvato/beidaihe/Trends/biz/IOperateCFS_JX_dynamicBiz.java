/*
 * Contract for sending one operation on dynamic records and emitting the server's reply.
 */
package com.torvato.beidaihe.Trends.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateCFS_JX_dynamicBiz {
    Observable<String> operateCFS_JX_dynamic(Map<String,Object> map);
}
