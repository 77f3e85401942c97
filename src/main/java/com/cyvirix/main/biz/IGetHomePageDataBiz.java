/*
 * Contract returning HomePageData as an Observable list; callers pass no arguments.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.HomePageData;

import java.util.List;

import rx.Observable;

public interface IGetHomePageDataBiz {
    Observable<List<HomePageData>> getData();
}
