/*
 * Contract returning SysFire records as an Observable list, built from string parameters.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.SysFire;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetFireSysData {
    Observable<List<SysFire>> getData(Map<String, String> map);
}
