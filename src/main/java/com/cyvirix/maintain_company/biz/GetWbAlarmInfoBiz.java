/*
 * Queries alarm records from Service_Cfs_Wb filtered by type, monitor, node and date range, and
 * emits them as a list of WbAlarmInfo from an RxJava 1 Observable. getData only wraps the work.
 * Each time the Observable is subscribed, the five filters are read from params, the service is
 * called and the reply is parsed. An empty reply goes to onError, "empty" gives an empty list, and
 * any other text is read as a JSON array.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.WbAlarmInfo;
import com.cyvirix.service.Service_Cfs_Wb;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetWbAlarmInfoBiz implements IGetWbAlarmInfoBiz {
    @Override
    public Observable<List<WbAlarmInfo>> getData(final Map<String, String> params) {
        Observable<List<WbAlarmInfo>> followData = Observable.create(new Observable.OnSubscribe<List<WbAlarmInfo>>() {
            @Override
            public void call(Subscriber<? super List<WbAlarmInfo>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                // Every filter key is optional and a missing one is sent as an empty string; for
                // example, {type: "1"} sends type "1" and four empty strings.
                String type = params.containsKey("type") ? params.get("type") : "";
                String monitorid = params.containsKey("monitorid") ? params.get("monitorid") : "";
                String node_num = params.containsKey("node_num") ? params.get("node_num") : "";
                String startDate = params.containsKey("startDate") ? params.get("startDate") : "";
                String endDate = params.containsKey("endDate") ? params.get("endDate") : "";
                String resultStr= service_cfs_wb.getWbAlarmInfo(type,monitorid,node_num,startDate,endDate);
                List<WbAlarmInfo> list;
                switch (resultStr) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        list = new ArrayList<>();
                        subscriber.onNext(list);
                        break;
                    default:
                        list = new ArrayList<>();
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        for (JsonElement aJsonArray : jsonArray) {
                            // A new Gson is built for each element, and each array element becomes
                            // one list entry, kept in reply order.
                            WbAlarmInfo info = new Gson().fromJson(aJsonArray, WbAlarmInfo.class);
                            list.add(info);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
        return followData;
    }

}
