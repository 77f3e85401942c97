/*
 * Contract for fetching report data as an observable map built from string request parameters.
 */
package com.cyvirix.report_froms.biz;

import java.util.Map;

import rx.Observable;

public interface IGetFromBiz {
    Observable<Map<String,Object>> getData(Map<String, String> params);
}
