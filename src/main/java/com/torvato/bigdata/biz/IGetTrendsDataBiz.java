/*
 * Contract for a source that emits the trend statistics list asynchronously.
 */
package com.torvato.bigdata.biz;

import com.torvato.bigdata.entity.TrendsData;

import java.util.List;

import rx.Observable;

public interface IGetTrendsDataBiz {
    Observable<List<TrendsData>> getData();
}
