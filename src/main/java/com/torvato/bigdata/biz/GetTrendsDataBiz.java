/*
 * Fetches the trend statistics from the server as an RxJava Observable of TrendsData lists,
 * following the same steps as the base-data fetch. On subscription, call builds a
 * service_cfs_beijing client from the Cfs119Class singleton's address and makes a blocking
 * tjTrendsBigData request on the subscribing thread. The reply is then turned into one onNext list
 * or one onError.
 */
package com.torvato.bigdata.biz;

import com.torvato.bigdata.entity.TrendsData;
import com.torvato.datahandling.request.method.service_cfs_beijing;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetTrendsDataBiz implements IGetTrendsDataBiz {
    @Override
    public Observable<List<TrendsData>> getData() {
        return Observable.create(new Observable.OnSubscribe<List<TrendsData>>() {
            @Override
            public void call(Subscriber<? super List<TrendsData>> subscriber) {
                service_cfs_beijing beijing=new service_cfs_beijing(Cfs119Class.getInstance().getComm_ip());
                String json=beijing.tjTrendsBigData();
                // The empty string maps to the network-error Throwable and the literal "empty"
                // maps to the no-data one; both skip onNext entirely.
                switch (json){
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        JsonParser parser=new JsonParser();
                        List<TrendsData> list=new ArrayList<>();
                        // Other replies must be a JSON array; each element is read into a
                        // TrendsData in order, and "[]" emits an empty list.
                        JsonArray array=parser.parse(json).getAsJsonArray();
                        for (JsonElement e :array) {
                            TrendsData data=new Gson().fromJson(e,TrendsData.class);
                            list.add(data);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}
