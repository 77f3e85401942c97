/*
 * Contract for loading a page of Fault_Daily records, described by a parameter map, as an
 * Observable.
 */
package com.torvato.faultdaily.biz;

import com.torvato.faultdaily.entity.Fault_Daily;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetFaultDailyBiz {
    Observable<List<Fault_Daily>> getData(Map<String, Object> params);
}
