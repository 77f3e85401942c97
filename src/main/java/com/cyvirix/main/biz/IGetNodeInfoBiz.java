/*
 * Implemented by GetNodeInfoBiz, which reads userautoid from the map and emits MonitorInfo.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.MonitorInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNodeInfoBiz {
    Observable<List<MonitorInfo>>getDatas(Map<String,Object>parameter);
}
