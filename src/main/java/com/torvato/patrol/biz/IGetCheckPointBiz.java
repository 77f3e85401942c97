/*
 * Contract for emitting the check points of the user named in params.
 */
package com.torvato.patrol.biz;

import com.torvato.patrol.entity.CheckPoint;

import java.util.List;
import java.util.Map;

import rx.Observable;

 interface IGetCheckPointBiz {
    Observable<List<CheckPoint>> getCheckPointData(Map<String, String> params);
}
