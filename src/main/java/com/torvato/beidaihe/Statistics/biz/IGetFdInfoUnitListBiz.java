/*
 * Declares an RxJava Observable fetch of a CFS_JX_Unit list from a string parameter map.
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.entity.CFS_JX_Unit;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetFdInfoUnitListBiz {
    Observable<List<CFS_JX_Unit>> getData(Map<String,String> map);
}
