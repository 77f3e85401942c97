/*
 * Fetches events from the getKgEvent endpoint of the Retrofit ALarmService, passing the given
 * query map, and maps the reply to AlarmInfo objects with an RxJava 2 map step.
 */
package com.cyvirix.main.biz;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.service.ALarmService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetKgEventBiz {
    public Observable<List<AlarmInfo>> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance().getRetrofit().create(ALarmService.class).getKgEvent(map).map(responseBody -> {
            // The literal "empty" from Parse.parseJson means no events and gives an empty list;
            // any other text is parsed as a JSON array, one AlarmInfo per element.
            String result = Parse.parseJson(responseBody.string());
            List<AlarmInfo> alarmInfos = new ArrayList<>();
            if (!"empty".equals(result)) {
                JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                for (JsonElement i : array) {
                    AlarmInfo info = new Gson().fromJson(i, AlarmInfo.class);
                    alarmInfos.add(info);
                }
            }
            return alarmInfos;
        });
    }
}
