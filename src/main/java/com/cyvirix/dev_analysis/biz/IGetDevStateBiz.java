/*
 * Contract for producing the period-based device state list as an Observable.
 */
package com.cyvirix.dev_analysis.biz;

import com.cyvirix.dev_analysis.entity.DevState;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetDevStateBiz {
    Observable<List<DevState>> getData(Map<String,String> map);
}
