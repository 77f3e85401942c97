/*
 * Contract for emitting check records grouped into maps for the given filter params.
 */
package com.torvato.patrol.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetCheckRecordBiz {
    Observable<List<Map<String, Object>>> getmData(Map<String, Object> params);
}
