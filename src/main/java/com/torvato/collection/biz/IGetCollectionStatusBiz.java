/*
 * Contract for loading current collector client states as an Observable.
 */
package com.torvato.collection.biz;

import com.torvato.collection.entity.CollectionStatus;

import java.util.List;

import rx.Observable;

public interface IGetCollectionStatusBiz {
    Observable<List<CollectionStatus>> getCollectionStatus();
}
