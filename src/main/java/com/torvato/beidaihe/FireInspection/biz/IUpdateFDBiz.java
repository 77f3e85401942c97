/*
 * Contract that takes a map of inputs and emits a single string reply.
 */
package com.torvato.beidaihe.FireInspection.biz;

import java.util.Map;

import rx.Observable;

public interface IUpdateFDBiz {
    Observable<String> updateFD(Map<String,Object> params);
}
