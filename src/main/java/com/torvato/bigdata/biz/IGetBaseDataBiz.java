/*
 * Contract for a source that emits the base statistics list asynchronously.
 */
package com.torvato.bigdata.biz;

import com.torvato.bigdata.entity.BaseData;

import java.util.List;

import rx.Observable;

public interface IGetBaseDataBiz {
    Observable<List<BaseData>> getData();
}
