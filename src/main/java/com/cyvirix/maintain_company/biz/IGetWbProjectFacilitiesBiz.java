/*
 * Contract for project facilities: an Observable map built from string parameters.
 */
package com.cyvirix.maintain_company.biz;

import java.util.Map;

import rx.Observable;

public interface IGetWbProjectFacilitiesBiz {
    Observable<Map<String,Object>> getData(Map<String,String> params);
}
