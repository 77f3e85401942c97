/*
 * Fetches a user's monitor entries from service_business and emits them as one list of MonitorInfo
 * through an RxJava Observable. The request runs inside the OnSubscribe callback, so it runs again
 * for each subscription, on whichever thread subscribes.
 */
package com.cyvirix.main.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.entity.MonitorInfo;
import com.cyvirix.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetNodeInfoBiz implements IGetNodeInfoBiz {

    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson = new Gson();

    @Override
    public Observable<List<MonitorInfo>> getDatas(final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<List<MonitorInfo>>() {
            @Override
            public void call(Subscriber<? super List<MonitorInfo>> subscriber) {
                // The value may be of any type because toString is used; a missing key sends an
                // empty id to the service.
                String userAutoId = map.containsKey("userautoid")?map.get("userautoid").toString():"";
                String respone = new service_business().getMonitorInfo(userAutoId);
                // Both an empty response and the literal "empty" end in onError, so here "no data"
                // reaches the subscriber as a failure and no list is sent; any other response must
                // parse as a JSON array.
                switch (respone) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        List<MonitorInfo> list = new ArrayList<>();
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(respone).getAsJsonArray();
                        for (JsonElement element : array) {
                            // Each array element is mapped field by field onto MonitorInfo by the
                            // shared Gson instance.
                            MonitorInfo info = gson.fromJson(element, MonitorInfo.class);
                            list.add(info);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}
