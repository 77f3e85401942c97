/*
 * Contract for loading warning units as string maps from request parameters.
 */
package com.torvato.beijing.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetWarningUnitBiz {
    Observable<List<Map<String, String>>> getData(Map<String, Object> map);
}
