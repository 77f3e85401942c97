/*
 * Fetches networking statistics with the credentials held by the Cfs119Class instance, and emits
 * them as one list of NetWorkingStatistics. Each subscription calls the service again. An empty
 * reply ends in onError, "empty" gives an empty list, and any other reply is parsed element by
 * element as a JSON array.
 */
package com.cyvirix.statistics.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.statistics.entity.NetWorkingStatistics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetNetWorkingStatisticsBiz implements IGetNetWorkingStatisticsBiz {

    private Cfs119Class app;

    public GetNetWorkingStatisticsBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<NetWorkingStatistics>> getData() {
        return Observable.create(subscriber -> {
            String result = new service_cfsSmart_new(app.getComm_ip())
                    .getNetWorkingStatisicsData(app.getUi_userAccount(), app.getUi_userPwd());
            switch (result){
                case "":
                    // On this path onError is the only signal, and no list is emitted.
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    // In both success branches, onCompleted follows the single emitted list, so
                    // subscribers get completion whether or not rows came back.
                    subscriber.onCompleted();
                    break;
                default:
                    List<NetWorkingStatistics> data = new ArrayList<>();
                    JsonElement root = new JsonParser().parse(result);
                    for (JsonElement el: root.getAsJsonArray()){
                        data.add(new Gson().fromJson(el, NetWorkingStatistics.class));
                    }
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                    break;
            }
        });
    }
}
