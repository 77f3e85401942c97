/*
 * Contract for updating a record from a parameter map and emitting a result string.
 */
package com.torvato.patrol.biz;

import java.util.Map;

import rx.Observable;

public interface IUpdateDangerBiz {

    Observable<String> updateDanger(Map<String, Object> params);
}
