/*
 * Defines one asynchronous lookup that maps a street id to an Observable yielding that street's
 * networked units.
 */
package com.cyvirix.IntegrateAnalysis.biz;

import com.cyvirix.IntegrateAnalysis.entity.NetWorkingUnit;

import java.util.List;

import rx.Observable;

//绘制大数据一张图(获取要绘制地图的单位list)
public interface IGetNetWorkingUnitBiz {
    Observable<List<NetWorkingUnit>> getData(String streetId);
}
