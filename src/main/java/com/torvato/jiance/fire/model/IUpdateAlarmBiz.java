/*
 * Sends an alarm update built from a parameter map and emits the response.
 */
package com.torvato.jiance.fire.model;

import java.util.Map;

import rx.Observable;

public interface IUpdateAlarmBiz {
     Observable<String>updateAlarm(Map<String, Object> parms);
}
