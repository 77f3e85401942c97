/*
 * Requests monitor alarms through the HomeService Retrofit interface built from the shared
 * BaseRetrofit instance, and maps each raw response body into a list of AlarmInfo on RxJava 2.
 * Parse.parseJson turns the body text into a string that this code treats as either "empty" or a
 * JSON array of alarm objects. Nothing is sent until the returned Observable is subscribed, and
 * the map step runs once per emitted body.
 */
package com.cyvirix.alarm.biz;

import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.HomeService;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public class GetMonitorAlarmBiz {
    public Observable<List<AlarmInfo>> getData(Map<String, String> paramsMap){
        Retrofit retrofit = BaseRetrofit.getInstance().getRetrofit();
        // A new service proxy is created on every call, and the parameter map is passed through
        // unchanged.
        HomeService homeService = retrofit.create(HomeService.class);
        Observable<List<AlarmInfo>> listObservable = homeService.getMonitorAlarm(paramsMap)
                .map(new Function<ResponseBody, List<AlarmInfo>>() {
                    @Override
                    public List<AlarmInfo> apply(ResponseBody responseBody) {
                        // A failed body read is rethrown, so it reaches onError rather than
                        // yielding an empty list. A reply parsed to "empty" yields an empty
                        // list.
                        List<AlarmInfo> alarmInfoList = new ArrayList<>();
                        try {
                            // OkHttp's string() reads the whole body in one pass, so the body can
                            // be consumed only once.
                            String result = responseBody.string();
                            result = Parse.parseJson(result);
                                if (!result.equals("empty")) {
                                    // Each array element becomes one AlarmInfo, kept in server
                                    // order.
                                    JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
                                    for (JsonElement temp : jsonArray) {
                                        AlarmInfo alarmInfo = (new Gson()).fromJson(temp, AlarmInfo.class);
                                        alarmInfoList.add(alarmInfo);
                                    }

                                }
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        return alarmInfoList;
                    }
                });
        return  listObservable;
    }
}
