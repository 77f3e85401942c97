/*
 * Fetches one page of alarm records for the logged-in user and delivers them as a list of
 * AlarmInfo through an RxJava 1 Observable. Account and password come from the shared Cfs119Class
 * singleton, and filters come from the caller's map. The blocking service call runs on whatever
 * thread subscribes. The JSON-array reply is turned into entities with a Gson instance held by
 * this object.
 */
package com.cyvirix.alarm.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetAlarmInfoBiz implements IGetAlarmInfoBiz {

    /**
     * Account and password are read from this singleton at subscription time, not at construction.
     */
    private Cfs119Class app;
    /**
     * One Gson instance is reused for every element and every subscription.
     */
    private Gson gson;

    public GetAlarmInfoBiz() {
        app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    @Override
    public Observable<List<AlarmInfo>> getData(final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<List<AlarmInfo>>() {
            @Override
            public void call(Subscriber<? super List<AlarmInfo>> subscriber) {
                // Absent keys leave the three filters as empty strings and the page at 0.
                String type = "";
                String sn = "";
                String alarm_type = "";
                int curPage = 0;
                if (map.containsKey("type")) {
                    type = map.get("type").toString();
                }
                if (map.containsKey("sn")) {
                    sn = map.get("sn").toString();
                }
                if (map.containsKey("alarm_type")) {
                    alarm_type = map.get("alarm_type").toString();
                }
                if (map.containsKey("curPage")) {
                    // The cast unboxes an Integer, so a curPage value of another boxed type, such
                    // as a Long, throws ClassCastException here.
                    curPage = (int) map.get("curPage");
                }
                // Page size is fixed at 15 rows; only curPage varies between calls.
                String result = new service_business().getAlarmInfo(app.getUi_userAccount(), app.getUi_userPwd(), type, alarm_type, sn, curPage, 15);
                // Both an empty reply and the literal "empty" end the stream with an error here,
                // unlike GetSysAlarmBiz, which turns "empty" into an empty list.
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        List<AlarmInfo> alarmInfoList = new ArrayList<>();
                        // Any other reply must be a JSON array; each element is decoded onto one
                        // AlarmInfo, in server order.
                        JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement temp : jsonArray) {
                            AlarmInfo alarmInfo = gson.fromJson(temp, AlarmInfo.class);
                            alarmInfoList.add(alarmInfo);
                        }
                        subscriber.onNext(alarmInfoList);
                        break;
                }
            }
        });
    }
}
