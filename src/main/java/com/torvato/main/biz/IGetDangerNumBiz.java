/*
 * Contract for loading a count string from a parameter map.
 */
package com.torvato.main.biz;

import java.util.Map;

import rx.Observable;

public interface IGetDangerNumBiz {
    Observable<String> getDangerNum(Map<String, Object> maps);
}
