/*
 * Requests task statistics for an optional date range and emits them as a list of TaskStatistics
 * parsed from a JSON array. Credentials come from the shared Cfs119Class instance, and the call is
 * made when the Observable is subscribed.
 */
package com.torvato.mession.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.entity.TaskStatistics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetTaskStatisticsBiz implements IGetTaskStatisticsBiz{

    private Cfs119Class app=Cfs119Class.getInstance();

    @Override
    public Observable<List<TaskStatistics>> getData(Map<String,Object> map) {
        return Observable.create((Subscriber<? super List<TaskStatistics>> subscriber) ->{
            String html="";
            String startDate="";
            String endDate="";
            // A date left out of the map is sent as an empty string.
            if (map.containsKey("startDate")){
                startDate=map.get("startDate").toString();
            }
            if (map.containsKey("endDate")){
                endDate=map.get("endDate").toString();
            }
            html = new service_cfs_zhaotong().task_statistics(app.getUi_userAccount(), app.getUi_userPwd(),startDate,endDate);
            // Unlike the task list, a reply without data ends in an error rather than an empty
            // list. "anyType{}" reports "无数据" and an empty string reports a network error.
            if ("".equals(html)||"anyType{}".equals(html))
            {
                if ("anyType{}".equals(html))
                {
                    subscriber.onError(new Throwable("无数据"));
                }
                else
                {
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
            else {
                List<TaskStatistics> datas = new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonArray jsonArray = parser.parse(html).getAsJsonArray();
                for (JsonElement jsonElement : jsonArray) {
                    // Gson maps each array element onto a TaskStatistics.
                    TaskStatistics d = new Gson().fromJson(jsonElement, TaskStatistics.class);
                    datas.add(d);
                }
                subscriber.onNext(datas);
            }
        });
    }
}
