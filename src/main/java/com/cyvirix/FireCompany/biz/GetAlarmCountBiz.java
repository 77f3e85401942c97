/*
 * Builds a cold Observable that reads optional filters from the params map each time it is
 * subscribed. It then fetches one page of ten alarm-count rows from Service_Fire_Company and emits
 * them as a list of AlarmUnitCount. An empty response string is turned into an error, and the
 * literal "empty" yields an empty list. Any other response is parsed as a JSON array of row
 * objects.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.AlarmUnitCount;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetAlarmCountBiz implements IGetAlarmCountBiz {

    @Override
    public Observable<List<AlarmUnitCount>> getData(Map<String, Object> params) {
        return Observable.create((Observable.OnSubscribe<List<AlarmUnitCount>>) e -> {
            String date = "";
            String location = "";
            String street = "";
            String alarmType = "";
            // Missing keys fall back to empty strings and page 0, and the service call runs
            // synchronously inside the subscription.
            int curPage = 0;
            if (params.containsKey("date")) date = params.get("date").toString();
            if (params.containsKey("location")) location = params.get("location").toString();
            if (params.containsKey("street")) street = params.get("street").toString();
            if (params.containsKey("alarm_type")) alarmType = params.get("alarm_type").toString();
            // The page value is cast directly, so the caller must store an Integer under
            // "curPage".
            if (params.containsKey("curPage")) curPage = (int) params.get("curPage");

            String response = new Service_Fire_Company().getAlarmCount(date, location, street, alarmType, curPage, 10);
            List<AlarmUnitCount> list = new ArrayList<>();
            // No branch calls onCompleted, so subscribers receive either one onNext or one
            // onError.
            switch (response) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    e.onNext(list);
                    break;
                default:
                    JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
                    for (JsonElement element : jsonArray) {
                        list.add(new Gson().fromJson(element, AlarmUnitCount.class));
                    }
                    e.onNext(list);
                    break;
            }
        });
    }
}
