/*
 * Fetches alarm statistics for one company and date range from service_cfs_zhaotong and emits them
 * as a list of maps through an RxJava Observable. Nothing runs until the Observable is subscribed,
 * and the account and password come from the object returned by Cfs119Class.getInstance(). Two
 * replies become errors whose message text the presenter matches: the empty string and the literal
 * "empty". Any other reply is parsed as a JSON array and emitted as one map per element.
 */
package com.torvato.statistics.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetNodeStatisticsBiz implements IGetNodeStatisticsBiz {


    private Cfs119Class app;

    public GetNodeStatisticsBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<Map<String, Object>>> getData(Map<String, Object> params) {
        return Observable.create((Subscriber<? super List<Map<String, Object>>> s) -> {
            // A key that is absent is sent to the service as an empty string, so all three filters
            // are optional.
            String startDate = params.containsKey("startDate") ? params.get("startDate").toString() : "";
            String endDate = params.containsKey("endDate") ? params.get("endDate").toString() : "";
            String companyCode = params.containsKey("companyCode") ? params.get("companyCode").toString() : "";
            // This blocking call runs again on every subscription, on whatever thread the
            // subscriber chose.
            String str = new service_cfs_zhaotong().alarmStatistics(app.getUi_userAccount(),
                    app.getUi_userPwd(), companyCode, startDate, endDate);
            switch (str) {
                case "":
                    s.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    s.onError(new Throwable("无数据"));
                    break;
                default:
                    // A reply that is not a JSON array throws here, and RxJava 1 passes the
                    // exception to onError, where the presenter shows it as an unknown exception.
                    JsonArray ja = new JsonParser().parse(str).getAsJsonArray();
                    List<Map<String, Object>> result = new ArrayList<>();
                    for (JsonElement element : ja) {
                        // Gson turns JSON numbers in an untyped HashMap into Double, so a count of
                        // 3 arrives as 3.0.
                        Map<String, Object> map = new Gson().fromJson(element, HashMap.class);
                        result.add(map);
                    }
                    s.onNext(result);
            }
        });
    }
}
