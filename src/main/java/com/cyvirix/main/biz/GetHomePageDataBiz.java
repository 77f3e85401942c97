/*
 * Loads home page data for the logged-in user and emits it as a list of HomePageData through an
 * RxJava 1 Observable. The account and password are read from the shared Cfs119Class instance at
 * subscription time, so they must be set before anyone subscribes.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.entity.HomePageData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetHomePageDataBiz implements IGetHomePageDataBiz {
    private Cfs119Class app;

    public GetHomePageDataBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<HomePageData>> getData() {
        return Observable.create((Observable.OnSubscribe<List<HomePageData>>) subscriber -> {
            String flag = "";
            service_cfsSmart_new service = new service_cfsSmart_new(app.getComm_ip());
            // The call sits inside the subscribe callback, so each new subscription issues a fresh
            // request with the credentials current at that moment.
            String result = service.getHomePageData(app.getUi_userAccount(), app.getUi_userPwd());
            // Same reply convention as the other service calls: an empty string means network
            // error, "empty" means no rows, and anything else is a JSON array.
            switch (result) {
                case "":
                    flag = "net_err";
                    break;
                case "empty":
                    flag = "empty";
                    break;
            }
            switch (flag) {
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                case "net_err":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    List<HomePageData> list = new ArrayList<>();
                    for (JsonElement i : array) {
                        list.add(new Gson().fromJson(i, HomePageData.class));
                    }
                    subscriber.onNext(list);
                    break;

            }

        });
    }
}
