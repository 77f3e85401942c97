/*
 * Fetches monitor state rows with the account and password held by the Cfs119Class instance, and
 * emits them as a list of MonitorState. The service is called on each subscription. An empty reply
 * is reported through onError, "empty" emits an empty list, and any other reply is parsed as a
 * JSON array.
 */
package com.cyvirix.statistics.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.statistics.entity.MonitorState;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetMonitorStateBiz implements IGetMonitorStateBiz{
    private Cfs119Class app;

    public GetMonitorStateBiz() {
        // The singleton is captured once here, but its address and credentials are read only when
        // the Observable from getData is subscribed.
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<MonitorState>> getData() {
        return Observable.create(subscriber -> {
            String result = new service_cfsSmart_new(app.getComm_ip())
                    .getMonitorStateData(app.getUi_userAccount(), app.getUi_userPwd());
            switch (result){
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<MonitorState> data = new ArrayList<>();
                    JsonElement root = new JsonParser().parse(result);
                    for (JsonElement el: root.getAsJsonArray()){
                        data.add(new Gson().fromJson(el, MonitorState.class));
                    }
                    subscriber.onNext(data);
                    break;
            }
        });
    }

}
