/*
 * Declares Retrofit GET endpoints under the cfselectricservice.asmx path; each returns the
 * unparsed response body as an RxJava 2 Observable.
 */
package com.cyvirix.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeService {

    String url = "cfselectricservice.asmx/";

    @GET(url+"getHomeUserData")
    Observable<ResponseBody> getHomeUserData(@QueryMap Map<String, String> map);

    @GET(url+"getCensusData")
    Observable<ResponseBody> getCensusData(@QueryMap Map<String, String> map);

    @GET(url+"getHomeUnitAlarmInfo")
    Observable<ResponseBody> getHomeUnitAlarmInfo(@QueryMap Map<String, String> map);

    /**
     * The single-argument calls send only monitorid or json as a named query parameter; Retrofit
     * leaves a null argument out of the URL.
     */
    @GET(url+"getMonitorNodeList")
    Observable<ResponseBody> getMonitorNodeList(@Query("monitorid")String monitorid);

    @GET(url+"getMonitorAlarm")
    Observable<ResponseBody> getMonitorAlarm(@QueryMap Map<String, String> map);

    @GET(url+"getMonitorTop1Alarm")
    Observable<ResponseBody> getMonitorTop1Alarm(@Query("monitorid")String monitorid);

    /**
     * The JSON text travels URL-encoded in the query string, not in a request body.
     */
    @GET(url+"insertG_Polling")
    Observable<ResponseBody> insertG_Polling(@Query("json")String json);
}
