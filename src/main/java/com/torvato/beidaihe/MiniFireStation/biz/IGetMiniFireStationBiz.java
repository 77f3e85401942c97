/*
 * Contract for loading stations from a parameter map; the shown implementation reads an optional
 * "userid".
 */
package com.torvato.beidaihe.MiniFireStation.biz;

import com.torvato.beidaihe.entity.CFS_Firestation;

import java.util.List;
import java.util.Map;

import rx.Observable;

//获取marker
public interface IGetMiniFireStationBiz {
    Observable<List<CFS_Firestation>> getMiniFireStationData(Map<String, Object> map);
}
