/*
 * Declares Retrofit GET endpoints under the cfsSmartNew.asmx path, each returning the raw response
 * body as an RxJava 2 Observable.
 */
package com.cyvirix.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ALarmService {

    String url = "cfsSmartNew.asmx/";

    /**
     * Each map entry becomes one query parameter; getNetworkingDayCensus sends none.
     */
    @GET(url + "getFireDoorData")
    Observable<ResponseBody> getFireDoorData(@QueryMap Map<String, String> map);

    @GET(url + "getKgEvent")
    Observable<ResponseBody> getKgEvent(@QueryMap Map<String, String> map);

    @GET(url+"getMonthAlarmCensus")
    Observable<ResponseBody> getMonthAlarmCensus(@QueryMap Map<String, String> map);

    @GET(url+"getNetworkingDayCensus")
    Observable<ResponseBody> getNetworkingDayCensus();

}
