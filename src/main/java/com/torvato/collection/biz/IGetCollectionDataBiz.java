/*
 * Contract for loading the collector history list as an Observable.
 */
package com.torvato.collection.biz;

import com.torvato.collection.entity.CollectionData;

import java.util.List;

import rx.Observable;

public interface IGetCollectionDataBiz {
    Observable<List<CollectionData>> getCollectionData();

}
