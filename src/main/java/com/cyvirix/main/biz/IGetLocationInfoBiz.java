/*
 * Contract returning LocationInfo records for a single string argument named length.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.LocationInfo;

import java.util.List;

import rx.Observable;

public interface IGetLocationInfoBiz {
    Observable<List<LocationInfo>>getData(String length);
}
