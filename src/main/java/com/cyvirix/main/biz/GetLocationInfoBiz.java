/*
 * Loads location entries for a given level and emits them as LocationInfo objects through an
 * RxJava 1 Observable. The request is sent on subscription, through a service built on the comm_ip
 * value of the shared Cfs119Class instance.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.entity.LocationInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetLocationInfoBiz implements IGetLocationInfoBiz {
    private Cfs119Class app;
    public GetLocationInfoBiz() {
       app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<LocationInfo>> getData(String level) {
        return Observable.create((Observable.OnSubscribe<List<LocationInfo>>) subscriber -> {
            String flag = "";
            service_cfsSmart_new service = new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip());
            String result =  service.getLocationInfo(level);
            // A reply of "[]" is neither special value, so it is parsed and emits an empty list
            // just as "empty" does; only an empty string becomes a network error.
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
                    List<LocationInfo>  list = new ArrayList<>();
                    for(JsonElement i:array) {
                        list.add(new Gson().fromJson(i, LocationInfo.class));
                    }
                    subscriber.onNext(list);
                    break;

            }

        });
    }
}
