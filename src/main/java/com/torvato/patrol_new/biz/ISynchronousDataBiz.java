/*
 * Contract implemented by SynchronousDataBiz for uploading task, hazard and list batches in one
 * pass.
 */
package com.torvato.patrol_new.biz;

import java.util.Map;

import rx.Observable;

public interface ISynchronousDataBiz {

    Observable<String> synchronousData(Map<String,Object> data);
}
