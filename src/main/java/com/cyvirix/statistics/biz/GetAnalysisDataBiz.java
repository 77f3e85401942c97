/*
 * Fetches alarm statistics for a date type, a date and a company code, and emits them as one list
 * of AlarmStatistics. The request runs each time the Observable is subscribed. The raw reply picks
 * the outcome: an empty reply means a network error, "empty" means no rows, and anything else is
 * parsed as a JSON array.
 */
package com.cyvirix.statistics.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.statistics.entity.AlarmStatistics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetAnalysisDataBiz implements IGetAnalysisDataBiz {
    @Override
    public Observable<List<AlarmStatistics>> getData(Map<String, String> params) {
        return Observable.create(subscriber -> {
            // A missing key is sent as an empty string rather than null, so the service call
            // always receives three strings.
            String dateType = (params.containsKey("date_type")) ? params.get("date_type") : "";
            String date = (params.containsKey("date")) ? params.get("date") : "";
            String companyCode = (params.containsKey("companyCode")) ? params.get("companyCode") : "";
            String result = new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip())
                    .getAnalysisData(dateType, date, companyCode);
            switch (result){
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<AlarmStatistics> data = new ArrayList<>();
                    JsonElement root = new JsonParser().parse(result);
                    for (JsonElement el: root.getAsJsonArray()){
                        // Each array element becomes one AlarmStatistics, so an array of three
                        // objects yields a list of three.
                        data.add(new Gson().fromJson(el, AlarmStatistics.class));
                    }
                    subscriber.onNext(data);
                    break;
            }
        });
    }
}
