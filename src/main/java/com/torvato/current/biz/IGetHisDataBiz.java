/*
 * Contract for loading a channel's history as a list of value and time maps.
 */
package com.torvato.current.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetHisDataBiz {
    Observable<List<Map<String,Object>>> getData(final Map<String,Object> info);
}
