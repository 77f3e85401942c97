/*
 * Fetches the building records for one id from the service at the app's configured address and
 * emits them as a list. The request runs when the Observable is subscribed, on the subscribing
 * thread.
 */
package com.torvato.census.biz;

import com.torvato.census.entity.G_BUILDINGINFO;
import com.torvato.datahandling.request.method.service_znxc;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetBuildingInfoBiz implements IGetBuildingInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<G_BUILDINGINFO>> getData(String logintoken_autoid) {
        return Observable.create(subscriber -> {
            String s = new service_znxc(app.getComm_ip()).getBuildingInfo(logintoken_autoid);
            // The reply "empty" means no records and an empty string means the request failed;
            // both end the stream with an error, the first carrying a no-data message and the
            // second a network-error one.
            switch (s){
                case "empty":
                    subscriber.onError(new Throwable("无数据"));
                    break;
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    List<G_BUILDINGINFO> list = new ArrayList<>();
                    // Any other reply must be a JSON array, and Gson maps each element to
                    // G_BUILDINGINFO.
                    JsonArray array = new JsonParser().parse(s).getAsJsonArray();
                    for (JsonElement element:array){
                        G_BUILDINGINFO buildinginfo = new Gson().fromJson(element,G_BUILDINGINFO.class);
                        list.add(buildinginfo);
                    }
                    subscriber.onNext(list);
                    break;
            }

        });
    }
}
