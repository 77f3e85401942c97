/*
 * Declares remote calls as Retrofit GET requests, each to a method path under the
 * cfsWbService.asmx prefix, resolved against the client's base URL. Every call except
 * getSubsysType sends its map entries as query parameters. Each returns the raw, unparsed response
 * body inside an RxJava Observable, so callers parse it themselves, and the request runs only once
 * that Observable is subscribed.
 */
package com.cyvirix.maintenance.home.service;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PersonalService {

    /**
     * Interface fields are implicitly static and final, so this is a compile-time constant that
     * the annotation values below may concatenate.
     */
    String url="cfsWbService.asmx/";
    @GET(url+"getSubsysType")
    Observable<ResponseBody> getSubsysType();

    @GET(url+"getPersonalHomePageData")
    Observable<ResponseBody> getPersonalHomePageData(@QueryMap Map<String,String> params);

    @GET(url+"getUnitHomePageData")
    Observable<ResponseBody> getUnitHomePageData(@QueryMap Map<String,String> params);

    @GET(url+"getTaskRecord")
    Observable<ResponseBody> getTaskRecord(@QueryMap Map<String,String> params);

    @GET(url+"getUnitFaultData")
    Observable<ResponseBody> getUnitFaultData(@QueryMap Map<String,String> params);

    @GET(url+"getCFS_WB_TASK_Shopping")
    Observable<ResponseBody> getCFS_WB_TASK_Shopping(@QueryMap Map<String,String> params);

    /**
     * Calls that change data, like this one and insertMaintenancePerson, also go out as GET with
     * their fields in the query string; Retrofit rejects a null key or value in the map.
     */
    @GET(url+"operateCFS_WB_TASK_Shopping")
    Observable<ResponseBody> operateCFS_WB_TASK_Shopping(@QueryMap Map<String,String> params);

    @GET(url+"getManagerHomePageData")
    Observable<ResponseBody> getManagerHomePageData(@QueryMap Map<String,String> params);

    @GET(url+"getMaintenanceStatistics")
    Observable<ResponseBody> getMaintenanceStatistics(@QueryMap Map<String,String> params);

    @GET(url+"insertMaintenancePerson")
    Observable<ResponseBody> insertMaintenancePerson(@QueryMap Map<String,String> params);

    @GET(url+"getMaintenancePerson")
    Observable<ResponseBody> getMaintenancePerson(@QueryMap Map<String,String> params);

    @GET(url+"operateContactPerson")
    Observable<ResponseBody> operateContactPerson(@QueryMap Map<String,String> params);

    @GET(url+"checkUserAccount")
    Observable<ResponseBody> checkUserAccount(@QueryMap Map<String,String> params);

    @GET(url+"getManagerNotification")
    Observable<ResponseBody> getManagerNotification(@QueryMap Map<String, String> params);
}
