/*
 * Contract for sending an operation with its JSON payload and emitting the reply.
 */
package com.torvato.beidaihe.FireInspection.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateSocialUnitFdBiz {
    Observable<String> operate(Map<String,String> map);
}
