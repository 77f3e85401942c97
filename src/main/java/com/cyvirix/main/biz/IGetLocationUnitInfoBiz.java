/*
 * Contract loading LocationUnitInfo records from a map whose values may be of any type.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.LocationUnitInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetLocationUnitInfoBiz {
    Observable<List<LocationUnitInfo>>getData(Map<String, Object> map);
}
