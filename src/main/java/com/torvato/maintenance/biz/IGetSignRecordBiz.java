/*
 * Contract for loading sign records, filtered by a parameter map, as an observable list.
 */
package com.torvato.maintenance.biz;

import com.torvato.maintenance.entity.SignRecords;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetSignRecordBiz {
    Observable<List<SignRecords>> getData(Map<String, Object> params);
}
