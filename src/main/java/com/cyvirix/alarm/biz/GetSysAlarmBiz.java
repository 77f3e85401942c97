/*
 * Retrieves system alarm records for a company between a start date and an end date from the web
 * service at the Cfs119Class communication address. It emits them once as a list of SysAlarm
 * through an RxJava 1 Observable. The request runs synchronously when a subscriber subscribes.
 */
package com.cyvirix.alarm.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.entity.SysAlarm;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetSysAlarmBiz implements IGetSysAlarmBiz {

    @Override
    public Observable<List<SysAlarm>> getData(final Map<String, String> paramMap) {
        return Observable.create(new Observable.OnSubscribe<List<SysAlarm>>() {
            @Override
            public void call(Subscriber<? super List<SysAlarm>> subscriber) {
                // Missing keys become empty strings. The map keys are named startDate and endDate,
                // not startTime and endTime.
                String companyCode = "";
                String startTime = "";
                String endTime = "";
                if (paramMap.containsKey("companyCode")) {
                    companyCode = paramMap.get("companyCode");
                }
                if (paramMap.containsKey("startDate")) {
                    startTime = paramMap.get("startDate");
                }
                if (paramMap.containsKey("endDate")) {
                    endTime = paramMap.get("endDate");
                }
                // The address is read from the singleton at subscription time, so a change made
                // before subscribing takes effect.
                service_cfsSmart_new webService = new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip());
                String result = webService.getSysAlarmData(companyCode, startTime, endTime);
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    // A reply of "empty" emits an empty list, so subscribers see success with zero
                    // rows; only an empty reply is an error.
                    case "empty":
                        subscriber.onNext(new ArrayList<SysAlarm>());
                        break;
                    default:
                        // Other replies must be a JSON array; each element is decoded with a new
                        // Gson into one SysAlarm, in server order.
                        JsonArray jsonArray = (new JsonParser()).parse(result).getAsJsonArray();
                        List<SysAlarm> alarmList = new ArrayList<>();
                        for (JsonElement object : jsonArray) {
                            SysAlarm sysAlarm = (new Gson()).fromJson(object, SysAlarm.class);
                            alarmList.add(sysAlarm);
                        }
                        subscriber.onNext(alarmList);
                        break;
                }
            }
        });
    }
}
