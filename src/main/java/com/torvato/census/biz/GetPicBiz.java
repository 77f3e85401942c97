/*
 * Fetches the pictures for one id and emits them as a list of G_Pic parsed from a JSON array
 * reply.
 */
package com.torvato.census.biz;

import com.torvato.census.entity.G_Pic;
import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetPicBiz implements IGetPicBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<G_Pic>> getData(String logintoken_autoid) {
        return Observable.create(subscriber -> {
            String s = new service_cfsSmart_new(app.getComm_ip()).getG_Pic(logintoken_autoid);
            switch (s) {
                // Only an empty string is treated as a network error. Unlike the building and
                // company lookups, an "empty" reply counts as success and emits an empty list, so
                // the caller gets no pages instead of an error.
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<G_Pic> list = new ArrayList<>();
                    JsonArray array = new JsonParser().parse(s).getAsJsonArray();
                    for (JsonElement element:array){
                        G_Pic pic = new Gson().fromJson(element,G_Pic.class);
                        list.add(pic);
                    }
                    subscriber.onNext(list);
                    break;
            }
        });
    }
}
