/*
 * Fetches hazard statistics from the remote service at the app's configured address and turns the
 * JSON array reply into CFS_JX_fdstatistics objects, wrapped in an RxJava Observable. The request
 * starts only on subscription and runs on the thread chosen by the subscriber's subscribeOn. It
 * emits one list through onNext, or calls onError when the reply is empty.
 */
package com.torvato.beidaihe.HiddenStatistics.biz;

import com.torvato.beidaihe.entity.CFS_JX_fdstatistics;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetStatisticsBiz implements IGetStatisticsBiz {
    private Cfs119Class app;
    public GetStatisticsBiz(){
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_JX_fdstatistics>> getStatisticsData(final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_JX_fdstatistics>>() {
            @Override
            public void call(Subscriber<? super List<CFS_JX_fdstatistics>> subscriber) {
                service_cfs_jx webservice = new service_cfs_jx(app.getComm_ip());
                //参数map
                String region = map.get("location").toString();
                String type = map.get("type").toString();
                String today = map.get("year").toString();

                String fdS = webservice.getCFS_JX_fdstatistics(region, type, today);
                // A null reply or the literal "anyType{}" counts as failure. Any other reply must
                // be a JSON array whose elements map onto CFS_JX_fdstatistics fields.
                if(null!=fdS&&!"anyType{}".equals(fdS)){
                    List<CFS_JX_fdstatistics> statistics = new ArrayList<>();
                    Gson gson = new Gson();
                    JsonArray array = new JsonParser().parse(fdS).getAsJsonArray();
                    for (JsonElement user : array) {
                        CFS_JX_fdstatistics data = gson.fromJson(user, CFS_JX_fdstatistics.class);
                        statistics.add(data);
                    }

                    subscriber.onNext(statistics);
                }else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
        });
    }
}
