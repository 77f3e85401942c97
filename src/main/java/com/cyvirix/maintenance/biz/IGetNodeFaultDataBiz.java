/*
 * Contract for loading a node's fault records as a list.
 */
package com.cyvirix.maintenance.biz;

import com.cyvirix.maintenance.entity.NodeFaultData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetNodeFaultDataBiz {
    Observable<List<NodeFaultData>> getData(Map<String, String> params);
}
