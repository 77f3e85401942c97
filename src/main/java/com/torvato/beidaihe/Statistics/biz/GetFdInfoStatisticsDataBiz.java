/*
 * Wraps one blocking statistics request for the given query type in an Observable that runs the
 * request on subscription and emits the parsed list.
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.Statistics.entity.FD_Info_Statistics;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetFdInfoStatisticsDataBiz implements IGetFdInfoStatisticsDataBiz {
    private Cfs119Class app;

    public GetFdInfoStatisticsDataBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<FD_Info_Statistics>> getData(String queryType) {
        return Observable.create(subscriber -> {
            String statResult = new service_cfs_jx(app.getComm_ip()).getFdInfoStatisticsData(queryType);
            // A blank reply means the request failed and becomes an error, and the literal empty
            // marker becomes an empty list. Any other reply must be a JSON array, and each element
            // maps to one FD_Info_Statistics in reply order, with no filtering.
            switch (statResult) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<FD_Info_Statistics> statList = new ArrayList<>();
                    JsonParser gsonparsers = new JsonParser();
                    JsonArray jsonArrays = gsonparsers.parse(statResult).getAsJsonArray();
                    for (JsonElement jsonElement : jsonArrays) {
                        FD_Info_Statistics stat = new Gson().fromJson(jsonElement, FD_Info_Statistics.class);
                        statList.add(stat);
                    }
                    subscriber.onNext(statList);
                    break;
            }
        });
    }
}
