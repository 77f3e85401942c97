/*
 * Contract for loading fault units or fault nodes as a keyed map.
 */
package com.cyvirix.maintenance.biz;

import java.util.Map;

import rx.Observable;

public interface IGetFaultUnitBiz {
    Observable<Map<String, Object>> getData(Map<String, String> params);
}
