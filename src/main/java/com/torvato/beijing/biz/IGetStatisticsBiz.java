/*
 * Contract for loading a statistics record as an Observable from request parameters.
 */
package com.torvato.beijing.biz;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;

import java.util.Map;

import rx.Observable;

public interface IGetStatisticsBiz {
    Observable<CFSTMPTJDailyClass> getData(Map<String, Object> map);
}
