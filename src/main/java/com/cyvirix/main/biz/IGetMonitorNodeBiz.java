/*
 * Contract returning the Node entries for one serial string as an Observable list.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.Node;

import java.util.List;

import rx.Observable;

public interface IGetMonitorNodeBiz {
    Observable<List<Node>> getData(String serial);
}
