/*
 * Loads a list of Summary records for a map of string request parameters and returns them as an
 * RxJava Observable.
 */
package com.torvato.summary.model;

import com.torvato.summary.entity.Summary;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ISummaryBiz {
    Observable<List<Summary>> getData(Map<String, String> params);
}
