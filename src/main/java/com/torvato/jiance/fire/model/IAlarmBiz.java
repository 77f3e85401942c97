/*
 * Loads one page of alarms, merging later pages into the given list.
 */
package com.torvato.jiance.fire.model;

import com.torvato.jiance.entity.CFS_Alarm;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IAlarmBiz {
      Observable<List<CFS_Alarm>>getAlarm(List<CFS_Alarm> list, Map<String, String> params);
}
