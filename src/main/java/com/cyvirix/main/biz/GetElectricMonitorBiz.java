/*
 * Loads electric monitoring records for the company code held by the shared Cfs119Class instance
 * and emits them as a list of generic maps. The request runs only when the returned RxJava 1
 * Observable is subscribed, on the subscribing thread unless a scheduler is applied.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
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

public class GetElectricMonitorBiz implements IGetElectricMonitorBiz {
    private Cfs119Class app;
    public GetElectricMonitorBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<Map<String, Object>>> getData() {
        return Observable.create((Observable.OnSubscribe<List<Map<String, Object>>>) subscriber -> {
            String flag = "";
            service_cfsSmart_new service = new service_cfsSmart_new("");
            String result = service.getElectricMonitorData(app.getCi_companyCode());
            // The reply is mapped to a flag: an empty string counts as a network error and goes to
            // onError, the literal "empty" emits an empty list, and any other text is parsed as a
            // JSON array.
            switch (result){
                case "":
                    flag="net_err";
                    break;
                case  "empty":
                    flag = "empty";
                    break;
            }
            switch (flag){
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                case "net_err":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    List<Map<String, Object>>  list = new ArrayList<>();
                    for(JsonElement i:array) {
                        // Gson reads each element into a raw HashMap, so JSON numbers arrive as
                        // Double values.
                        list.add(new Gson().fromJson(i, HashMap.class));
                    }
                    subscriber.onNext(list);
                    break;

            }

        });
    }
}
