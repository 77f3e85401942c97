/*
 * Contract for producing subsystem state entries for a record type as an Observable.
 */
package com.cyvirix.dev_analysis.biz;

import com.cyvirix.dev_analysis.entity.SubSysState;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetSubSysStateBiz {
    Observable<List<SubSysState>> getData(Map<String,String> map);
}
