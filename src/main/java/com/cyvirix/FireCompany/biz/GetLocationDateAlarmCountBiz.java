/*
 * Fetches per-date alarm-unit counts for a street and alarm type in one unpaged call and parses
 * the JSON array into LocationDateAlarmCount rows. The count object the caller passed under
 * "count" is then appended as the last element. An empty response string becomes an error.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetLocationDateAlarmCountBiz implements IGetLocationDateAlarmCountBiz {
    @Override
    public Observable<List<LocationDateAlarmCount>> getData(Map<String, Object> params) {
        return Observable.create((Observable.OnSubscribe<List<LocationDateAlarmCount>>) e -> {
            String street = "", alarmType = "";
            LocationDateAlarmCount locationDateAlarmCount = null;
            if (params.containsKey("street")) street = params.get("street").toString();
            if (params.containsKey("alarm_type")) alarmType = params.get("alarm_type").toString();
            // The object is taken from the map as it is; if the key is absent, null stays here and
            // is appended as the last element.
            if (params.containsKey("count")) locationDateAlarmCount = (LocationDateAlarmCount) params.get("count");
            String response = new Service_Fire_Company().getLocationAlarmUnitNum(street, alarmType);
            // Only the empty string is treated as failure, and any other response is handed to the
            // JSON parser.
            switch (response) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                default:
                    List<LocationDateAlarmCount> list = new ArrayList<>();
                    JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
                    for (JsonElement element : jsonArray) {
                        list.add(new Gson().fromJson(element, LocationDateAlarmCount.class));
                    }
                    list.add(locationDateAlarmCount);
                    e.onNext(list);
                    break;
            }
        });
    }
}
