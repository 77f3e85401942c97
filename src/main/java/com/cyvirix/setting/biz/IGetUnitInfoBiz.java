/*
 * Contract for loading unit records, each as a string-keyed map.
 */
package com.cyvirix.setting.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetUnitInfoBiz {
    Observable<List<Map<String, String>>> getData();
}
