/*
 * Loads the inspection points for the user given under "ck_userid" and emits them as one list. A
 * create step makes the request when subscribed and emits the raw reply, or onError for null or
 * empty text. A map step parses the reply as a JSON array with Gson, one CheckPoint per element.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CheckPoint;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetCheckPointBiz implements IGetCheckPointBiz {
    private Cfs119Class app;

    public GetCheckPointBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CheckPoint>> getCheckPointData(Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The service address comes from the singleton at each subscription.
                String json = new service_checkout(app.getComm_ip()).getCFS_F_checkpoint(params.get("ck_userid"));
                if (json != null && !"".equals(json)) {
                    subscriber.onNext(json);
                } else {
                    subscriber.onError(new Throwable("获取巡查点失败"));
                }
            }
        }).map(new Func1<String, List<CheckPoint>>() {
            @Override
            public List<CheckPoint> call(String json) {
                Gson gson = new Gson();
                // A "[]" reply passes the check above and maps to an empty list, not an error.
                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                List<CheckPoint> list = new ArrayList<>();
                for (JsonElement element : jsonArray) {
                    CheckPoint checkPoint = gson.fromJson(element, CheckPoint.class);
                    list.add(checkPoint);
                }
                return list;
            }
        });
    }
}
