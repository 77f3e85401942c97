/*
 * Declares an RxJava Observable fetch from a string parameter map to a result map.
 */
package com.torvato.beidaihe.Statistics.biz;

import java.util.Map;

import rx.Observable;

public interface IGetFdInfoCustomStatisicsBiz {
    Observable<Map<String,Object>> getData(Map<String, String> map);
}
