/*
 * Fetches home-page rows for the logged-in account as generic maps, emitted once per subscription
 * by an RxJava 1 Observable. The account comes from the Cfs119Class instance held in the app
 * field. The until argument is passed unchanged to getHomePageData. Replies follow the shared
 * convention: an empty string goes to onError, "empty" gives an empty list, and anything else is
 * parsed as a JSON array.
 */
package com.cyvirix.maintain_company.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.service.Service_Cfs_Wb;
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

public class GetHomePageDataBiz implements IGetHomePageDataBiz {
    private Cfs119Class app= Cfs119Class.getInstance();
    @Override
    public Observable<List<Map<String,Object>>> getData(final String until){
        Observable<List<Map<String,Object>>> followData = Observable.create(new Observable.OnSubscribe<List<Map<String,Object>>>() {
            @Override
            public void call(Subscriber<? super List<Map<String,Object>>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                // Read inside call, so each subscription uses the account value current at that
                // moment rather than at construction.
                String user_id= app.getUi_userAccount();
                String resultStr= service_cfs_wb.getHomePageData(user_id,until);
                List<Map<String,Object>> list;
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
                            // Parsed into a raw HashMap, so Gson turns JSON numbers into Double
                            // and nested objects into its own map type; callers must cast values
                            // to match.
                            Map<String,Object> map= new Gson().fromJson(aJsonArray, HashMap.class);
                            list.add(map);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
        return followData;
    }
}
