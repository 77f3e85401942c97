/*
 * Contract returning an Observable of untyped key-value rows; it takes no input parameters.
 */
package com.cyvirix.main.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetElectricMonitorBiz {
    Observable<List<Map<String, Object>>> getData();
}
