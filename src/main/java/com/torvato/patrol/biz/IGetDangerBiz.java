/*
 * Contract for loading a page of fire-danger records into the given list and emitting the result.
 */
package com.torvato.patrol.biz;

import com.torvato.patrol.entity.FireDanger;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetDangerBiz {
    Observable<List<FireDanger>> getDanger(List<FireDanger> list, Map<String, String> params);
}
