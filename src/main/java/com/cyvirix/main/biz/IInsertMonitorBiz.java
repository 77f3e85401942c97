/*
 * Contract for a write operation that emits the raw server response string.
 */
package com.cyvirix.main.biz;

import java.util.Map;

import rx.Observable;

public interface IInsertMonitorBiz {
    Observable<String>add(Map<String,String>parameter);
}
