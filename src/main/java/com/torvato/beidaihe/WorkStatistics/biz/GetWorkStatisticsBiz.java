/*
 * Fetches workload statistics as an RxJava Observable that does nothing until subscribed. When
 * subscribed, it reads the date range and company code from params, takes the account and level
 * from the shared Cfs119Class instance, calls service_cfs_jx on the subscribing thread and turns
 * the JSON array it returns into entity objects. It emits either one list through onNext or an
 * error, and it does not call onCompleted.
 */
package com.torvato.beidaihe.WorkStatistics.biz;

import com.torvato.beidaihe.WorkStatistics.entity.CFS_JX_WokrStatistics;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetWorkStatisticsBiz implements IGetWorkStatisticsBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<CFS_JX_WokrStatistics>> getStatisticsData(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_JX_WokrStatistics>>() {
            @Override
            public void call(Subscriber<? super List<CFS_JX_WokrStatistics>> subscriber) {
                String startTime = "";
                // A missing startDate or endDate key leaves an empty string, which is still sent
                // to the service.
                if (params.containsKey("startDate")) {
                    startTime = params.get("startDate").toString();
                }
                String endTime = "";
                if (params.containsKey("endDate")) {
                    endTime = params.get("endDate").toString();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(System.currentTimeMillis()));
                // For these two accounts zzrq becomes the previous calendar year instead of the
                // current one.
                if(app.getUi_userAccount().equals("bdh001") || app.getUi_userAccount().equals("bdh2018")){
                    calendar.add(Calendar.YEAR, -1);
                }
                String zzrq = calendar.get(Calendar.YEAR) + "";
                // companyCode has no default, so an absent key makes toString throw a
                // NullPointerException inside call.
                String companyCode = params.get("companyCode").toString();
                String userid = "";
                // Only level "01" sends the logged-in account; every other level sends an empty
                // userid.
                if(app.getUi_userLevel().equals("01")){
                    userid = app.getUi_userAccount();
                }
                String json=new service_cfs_jx(app.getComm_ip()).getWork_Statistics(startTime,endTime,companyCode,userid,zzrq);
                // A null, empty or "anyType{}" reply becomes an error, while a reply of "[]"
                // passes and yields an empty list.
                if (json!=null && !"anyType{}".equals(json) && !"".equals(json)) {
                    List<CFS_JX_WokrStatistics> list = new ArrayList<>();
                    Gson gson = new Gson();
                    JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                    for (JsonElement e : array) {
                        // Gson matches JSON keys to field names, so the keys must equal the
                        // entity's field names.
                        list.add(gson.fromJson(e, CFS_JX_WokrStatistics.class));
                    }
                    subscriber.onNext(list);
                } else {
                    subscriber.onError(new Throwable("无数据"));
                }
            }
        });
    }
}
