/*
 * Contract for loading NodeRunData records from string-keyed query parameters, emitted as one
 * list.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.NodeRunData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetFireNodeDataBiz {
    Observable<List<NodeRunData>> getData(Map<String, String> map);
}
