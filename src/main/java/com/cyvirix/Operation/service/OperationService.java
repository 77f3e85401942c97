/*
 * Retrofit interface with three GET calls under the same web-service path. Each call sends its map
 * as query parameters and returns the raw response body as an RxJava Observable.
 */
package com.cyvirix.Operation.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface OperationService {

    //根据关键词查询单位信息
    @GET("cfsSmartNew.asmx/queryUnitByKeyWord")
    Observable<ResponseBody> queryUnitByKeyWord(@QueryMap Map<String, String> params);

    //根据ID查询单位信息
    @GET("cfsSmartNew.asmx/queryUnitInfoById")
    Observable<ResponseBody> queryUnitInfoById(@QueryMap Map<String, String> params);

    //修改单位信息
    @GET("cfsSmartNew.asmx/updateUnitInfo")
    Observable<ResponseBody> updateUnitInfo(@QueryMap Map<String, String> params);

    /**
     * Interface fields are implicitly public static final, so this is a constant equal to the path
     * prefix each annotation repeats.
     */
    String url = "cfsSmartNew.asmx/";
}
