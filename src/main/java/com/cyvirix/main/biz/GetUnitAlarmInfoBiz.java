/*
 * Loads one page of a user's alarm records and emits them as a list of AlarmInfo through an
 * Observable that makes the request on each subscription. The page size is fixed at 10, and the
 * caller's map supplies the page number.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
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

public class GetUnitAlarmInfoBiz implements IGetUnitAlarmInfoBiz {
    @Override
    public Observable<List<AlarmInfo>> getData(final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<List<AlarmInfo>>() {
            @Override
            public void call(Subscriber<? super List<AlarmInfo>> subscriber) {
                String userAutoId = map.containsKey("userautoid") ? map.get("userautoid").toString() : "";
                // The cast unboxes the value, so curPage must be stored as an Integer; any other
                // type throws ClassCastException. A missing key asks for page 0.
                int curPage = map.containsKey("curPage") ? (int) map.get("curPage") : 0;
                String response = new service_cfsSmart_new("").getUnitALarmInfo(userAutoId, curPage, 10);
                List<AlarmInfo> alarmInfoList = new ArrayList<>();
                switch (response) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    // Unlike the node-info loader, "empty" counts as a normal result and emits an
                    // empty list, so a caller can tell an exhausted page from a network failure.
                    case "empty":
                        subscriber.onNext(alarmInfoList);
                        break;
                    default:
                        JsonArray array = new JsonParser().parse(response).getAsJsonArray();
                        for (JsonElement element : array) {
                            alarmInfoList.add(new Gson().fromJson(element, AlarmInfo.class));
                        }
                        subscriber.onNext(alarmInfoList);
                        break;
                }
            }
        });
    }
}
