/*
 * Contract for uploading station data, emitting the service's result string.
 */
package com.torvato.beidaihe.MiniFireStation.biz;

import java.util.Map;

import rx.Observable;

//上传小微消防站信息，返回结果字符串
public interface IUpdateStationBiz {
    Observable<String> updateStationData(Map<String, Object> map);
}
