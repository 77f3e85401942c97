/*
 * Fetches monthly alarm statistics through the ALarmService Retrofit interface on the shared
 * BaseRetrofit instance, and maps the response body into a list of AlarmCensus on RxJava 2. The
 * body text is passed through Parse.parseJson and then decoded as a JSON array of census rows. The
 * request is made only when the returned Observable is subscribed.
 */
package com.cyvirix.alarm.biz;

import com.cyvirix.alarm.entity.AlarmCensus;
import com.cyvirix.service.ALarmService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public class GetMonthAlarmCensusBiz {
    public Observable<List<AlarmCensus>> getData(Map<String ,String> paramsMap){
        Retrofit retrofit = BaseRetrofit.getInstance().getRetrofit();
        ALarmService aLarmService = retrofit.create(ALarmService.class);
        Observable<List<AlarmCensus>>   listObservable = aLarmService.getMonthAlarmCensus(paramsMap)
                .map(new Function<ResponseBody, List<AlarmCensus>>() {
                    @Override
                    public List<AlarmCensus> apply(ResponseBody responseBody) throws Exception {
                        List<AlarmCensus> alarmList = new ArrayList<>();
                        String result = responseBody.string();
                        result = Parse.parseJson(result);
                        // Both an empty string and "empty" skip parsing, so both cases reach
                        // onNext as an empty list.
                        if (!"".equals(result) && !result.equals("empty")) {
                            JsonArray jsonArray = (new JsonParser()).parse(result).getAsJsonArray();
                            for (JsonElement temp : jsonArray) {
                                AlarmCensus alarmCensus = (new Gson()).fromJson(temp,AlarmCensus.class);
                                alarmList.add(alarmCensus);
                            }

                        }
                        return alarmList;
                    }
                });
        return listObservable;
    }
}
