/*
 * Contract for home-page rows: generic maps emitted as an Observable list.
 */
package com.cyvirix.maintain_company.biz;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetHomePageDataBiz {
    Observable<List<Map<String,Object>>> getData(String until);
}
