/*
 * Fetches device state statistics for a company from the remote service and turns the JSON reply
 * into DeviceStatistics objects for a subscriber. The request is made only on subscription, and
 * again on each later subscription. The reply string decides whether the subscriber gets an error,
 * an empty list or the parsed list.
 */
package com.cyvirix.dev_analysis.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.dev_analysis.entity.DeviceStatistics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetDeviceStatisticsBiz implements IGetDeviceStatisticsBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<DeviceStatistics>> getData(Map<String, String> map) {
        return Observable.create((Subscriber<? super List<DeviceStatistics>> observbale) -> {
            // An absent companyCode is sent as an empty string.
            String companyCode="";
            if (map.containsKey("companyCode")) {
               companyCode= map.get("companyCode");
            }
            String result = new service_cfsSmart_new(app.getComm_ip()).getDevStateAnalysis(companyCode);
            List<DeviceStatistics> list=new ArrayList<>();
            // An empty reply becomes a network error and the literal empty becomes an empty list.
            // Any other reply must be a JSON array, or getAsJsonArray throws
            // IllegalStateException. A reply holding two objects yields a two-item list in reply
            // order.
            switch (result) {
                case "":
                    observbale.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    observbale.onNext(list);
                    break;
                default:
                    JsonArray asJsonArray = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement jsonElement : asJsonArray) {
                        DeviceStatistics statistics = new Gson().fromJson(jsonElement, DeviceStatistics.class);
                        list.add(statistics);
                    }
                    observbale.onNext(list);
                    break;
            }
        });
    }
}
