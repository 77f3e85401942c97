/*
 * Follows the same pattern for per-unit alarm details, filtering by date, unit id and alarm type
 * and fetching a page of ten AlarmUnitDetails. An empty response string becomes a network-error
 * Throwable and "empty" becomes an empty list. Any other response is parsed as a JSON array.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.AlarmUnitDetails;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetAlarmDetailsBiz implements IGetAlarmDetailsBiz {
    @Override
    public Observable<List<AlarmUnitDetails>> getData(Map<String, Object> params) {
        return Observable.create((Observable.OnSubscribe<List<AlarmUnitDetails>>) e -> {
            String date = "", userAutoId = "", alarmType = "";
            int currPage = 0;
            if (params.containsKey("date")) date = params.get("date").toString();
            if (params.containsKey("userautoid")) userAutoId = params.get("userautoid").toString();
            if (params.containsKey("alarm_type")) alarmType = params.get("alarm_type").toString();
            // The page is parsed from the value's string form, so either an Integer or a numeric
            // string works; non-numeric text throws NumberFormatException inside the subscription.
            if (params.containsKey("curPage")) currPage = Integer.parseInt(params.get("curPage").toString());

            String response = new Service_Fire_Company().getAlarmDetails(date, userAutoId, alarmType, currPage, 10);
            List<AlarmUnitDetails> list = new ArrayList<>();
            switch (response) {
                case "":
                    e.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    e.onNext(list);
                    break;
                default:
                    JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
                    // Each array element must be a JSON object whose fields map onto
                    // AlarmUnitDetails, and each one is decoded with a fresh Gson.
                    for (JsonElement element : jsonArray)
                        list.add(new Gson().fromJson(element, AlarmUnitDetails.class));
                    e.onNext(list);
                    break;
            }
        });
    }
}
