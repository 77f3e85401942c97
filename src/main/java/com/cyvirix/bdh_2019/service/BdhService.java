/*
 * Declares the Retrofit HTTP endpoints of one web service covering notifications, inspection
 * cycles, tasks, patrol and unit queries, all sent as GET requests under one path prefix. Each
 * method returns an RxJava Observable of the raw ResponseBody, so parsing is left to the caller.
 * Building an instance needs a Retrofit base URL and an RxJava call adapter.
 */
package com.cyvirix.bdh_2019.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BdhService {
    /**
     * Relative prefix with no leading slash, so Retrofit resolves each endpoint against the path
     * of the configured base URL rather than the host root.
     */
    String url = "cfsFireBrigade.asmx/";

    @GET(url + "getNotificationList")
    Observable<ResponseBody> getNotificationList(@QueryMap Map<String, String> map);

    @GET(url + "getNotificationDetail")
    Observable<ResponseBody> getNotificationDetail(@QueryMap Map<String, String> map);

    /**
     * Even operations that delete, insert, stop or upload are sent as GET, so all their data
     * travels in the query string.
     */
    @GET(url + "deleteNotification")
    Observable<ResponseBody> deleteNotification(@QueryMap Map<String, String> map);

    @GET(url + "getNotificationReadUnit")
    Observable<ResponseBody> getNotificationReadUnit(@QueryMap Map<String, String> map);

    @GET(url + "insertInspectCycle")
    Observable<ResponseBody> insertInspectCycle(@QueryMap Map<String, String> map);

    @GET(url + "stopInspectCycle")
    Observable<ResponseBody> stopInspectCycle(@QueryMap Map<String, String> map);

    /**
     * Takes one named parameter instead of a map, sent as unit_type.
     */
    @GET(url + "getInspectCycle")
    Observable<ResponseBody> getInspectCycle(@Query("unit_type") String unit_type);

    @GET(url + "getTaskStateUnit")
    Observable<ResponseBody> getTaskStateUnit(@QueryMap Map<String, String> map);

    @GET(url + "getDateTaskData")
    Observable<ResponseBody> getDateTaskData(@QueryMap Map<String, String> map);

    @GET(url + "getDateTaskDetails")
    Observable<ResponseBody> getDateTaskDetails(@QueryMap Map<String, String> map);

    @GET(url + "getStreetInspectData")
    Observable<ResponseBody> getStreetInspectData(@QueryMap Map<String, String> map);

    @GET(url + "getPersonPatrolDateData")
    Observable<ResponseBody> getPersonPatrolDateData(@QueryMap Map<String, String> map);

    @GET(url + "getManagerInspectDateData")
    Observable<ResponseBody> getManagerInspectDateData(@QueryMap Map<String, String> map);

    @GET(url + "getManagerInspectMonthData")
    Observable<ResponseBody> getManagerInspectMonthData(@QueryMap Map<String, String> map);

    @GET(url + "getInspectTask")
    Observable<ResponseBody> getInspectTask(@QueryMap Map<String, String> map);

    @GET(url + "getPatrolPerson")
    Observable<ResponseBody> getPatrolPerson(@QueryMap Map<String, String> map);

    /**
     * encoded = true makes Retrofit send keys and values exactly as given, so callers must
     * URL-encode them themselves; every other endpoint lets Retrofit do the encoding.
     */
    @GET(url + "insertNofitication")
    Observable<ResponseBody> insertNofitication(@QueryMap(encoded = true) Map<String, String> map);

    @GET(url + "uploadNotificationFiles")
    Observable<ResponseBody> uploadNotificationFiles(@QueryMap Map<String, String> map);

    @GET(url + "getDangerList")
    Observable<ResponseBody> getDangerList(@QueryMap Map<String, String> map);
    @GET(url + "queryUnitByKeyWord")
    Observable<ResponseBody> queryUnitByKeyWord(@QueryMap Map<String, String> map);
}
