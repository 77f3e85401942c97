/*
 * Loads alarm records filtered by user, date, system, location and alarm type from the web service
 * at the communication address kept in the Cfs119Class singleton. It emits them once through an
 * RxJava 1 Observable as a map. The reply and the filters decide the map's shape: one key holding
 * either LocationAlarmInfo or AlarmInfo entities, or no keys when the server answers "empty".
 * Subscribers must check which key is present before casting its value.
 */
package com.cyvirix.alarm.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.entity.LocationAlarmInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetAlarmListBiz implements IGetAlarmListBiz {

    private Cfs119Class app;

    public GetAlarmListBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<Map<String, Object>> getData(final Map<String, String> paramMap) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                // Missing keys default to empty strings. A key present with a null value keeps
                // null, except sys_id, which is reset to an empty string below.
                String userAutoId = "";
                String date = "";
                String sys_id = "";
                String location = "";
                String alarm_type = "";
                if (paramMap.containsKey("userautoid")) {
                    userAutoId = paramMap.get("userautoid");
                }
                if (paramMap.containsKey("date")) {
                    date = paramMap.get("date");
                }
                if (paramMap.containsKey("sys_id")) {
                    sys_id = paramMap.get("sys_id");
                    if (sys_id == null) {
                        sys_id = "";
                    }
                }
                if (paramMap.containsKey("location")) {
                    location = paramMap.get("location");
                }
                if (paramMap.containsKey("alarm_type")) {
                    alarm_type = paramMap.get("alarm_type");
                }
                // The address is read from the singleton at subscription time.
                service_cfsSmart_new webService = new service_cfsSmart_new(app.getComm_ip());
                String result = webService.getSysTypeAlarmInfo(userAutoId, date, sys_id, location, alarm_type);
                Map<String, Object> map;
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    // Here "empty" is a success that emits a map with no keys, not an error.
                    case "empty":
                        subscriber.onNext(new HashMap<String, Object>());
                        break;
                    default:
                        map = new HashMap<>();
                        // && binds tighter than ||, so the location branch is taken when location
                        // is non-empty, or when userAutoId is exactly empty whatever the location.
                        // Example: location "" with userAutoId "" gives LocationAlarmInfo;
                        // location "" with userAutoId "12" gives AlarmInfo; a null userAutoId with
                        // a null location also gives AlarmInfo.
                        if (location != null && !location.equals("") || "".equals(userAutoId)) {
                            List<LocationAlarmInfo> list = new ArrayList<>();
                            // Both branches expect the reply to be a JSON array and decode each
                            // element with a fresh Gson.
                            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
                            for (JsonElement temp : jsonArray) {
                                LocationAlarmInfo info = (new Gson()).fromJson(temp, LocationAlarmInfo.class);
                                list.add(info);
                            }
                            map.put("LocationAlarmInfo", list);
                        } else {
                            List<AlarmInfo> list = new ArrayList<>();
                            JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
                            for (JsonElement temp : jsonArray) {
                                AlarmInfo info = (new Gson()).fromJson(temp, AlarmInfo.class);
                                list.add(info);
                            }
                            map.put("AlarmInfo", list);
                        }
                        subscriber.onNext(map);
                        break;
                }
            }
        });
    }

}
