/*
 * Contract for fetching user base info as a map built from request parameters.
 */
package com.cyvirix.NetWorkingInfo.biz;

import java.util.Map;

import rx.Observable;

public interface IGetUserBaseInfoBiz {
    Observable<Map<String,Object>> getData(Map<String,String> map);
}
