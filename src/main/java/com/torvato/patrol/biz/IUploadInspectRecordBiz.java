/*
 * Contract for uploading an inspection record from a parameter map and emitting a result string.
 */
package com.torvato.patrol.biz;

import java.util.Map;

import rx.Observable;

 interface IUploadInspectRecordBiz {
     Observable<String> uploadData(Map<String, Object> params);
}
