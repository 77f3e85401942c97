/*
 * Contract for sending a batch of queued records and emitting a reply.
 */
package com.torvato.mession.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ISynchronizeDM_TASKBiz {
    Observable<String> synchronizeData(List<Map<String,Object>> data);
}
