/*
 * Fetches a page of ten AlarmInfo records for an area, filtered by location, street, date and
 * alarm type, and emits them as one list. Unlike the count and detail queries, an "empty" response
 * is reported as an error carrying a no-data message instead of an empty list. Subscribers
 * therefore receive two distinct error messages, one for network failure and one for no results.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetLocationAlarmInfoBiz implements IGetLocationAlarmInfoBiz {
    @Override
    public Observable<List<AlarmInfo>> getData(Map<String, Object> params) {
        // The anonymous OnSubscribe behaves like the lambdas used elsewhere; params is captured
        // from the enclosing method.
        return Observable.create(new Observable.OnSubscribe<List<AlarmInfo>>() {
            @Override
            public void call(Subscriber<? super List<AlarmInfo>> e) {
                String location = "", street = "", date = "", alarmType = "";
                int curPage = 0;
                if (params.containsKey("location"))
                    location = params.get("location").toString();
                // Street is read from the "userstreet" key, not "street" as in the other queries.
                if (params.containsKey("userstreet"))
                    street = params.get("userstreet").toString();
                if (params.containsKey("date"))
                    date = params.get("date").toString();
                if (params.containsKey("alarm_type"))
                    alarmType = params.get("alarm_type").toString();
                if (params.containsKey("curPage"))
                    curPage = (int) params.get("curPage");
                String response = new Service_Fire_Company().getLocationAlarmInfo(location, street, date, alarmType, curPage, 10);
                switch (response) {
                    case "":
                        e.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        e.onError(new Throwable("无数据"));
                        break;
                    default:
                        // The list is created only in this branch, because both other branches end
                        // in onError.
                        List<AlarmInfo> list = new ArrayList<>();
                        JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
                        for (JsonElement element : jsonArray) {
                            list.add(new Gson().fromJson(element, AlarmInfo.class));
                        }
                        e.onNext(list);
                        break;
                }
            }
        });
    }
}
