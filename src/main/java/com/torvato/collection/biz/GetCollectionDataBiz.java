/*
 * Fetches a collector's history records from the web service at the app's stored address, using
 * the stored account and password. The JSON array reply is parsed into CollectionData objects. The
 * work is inside Observable.create, so nothing is requested until a subscriber subscribes, and it
 * runs on the subscribing thread. The subscriber gets one onNext with the list, or onError.
 */
package com.torvato.collection.biz;

import com.torvato.collection.entity.CollectionData;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetCollectionDataBiz implements IGetCollectionDataBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson = new Gson();

    @Override
    public Observable<List<CollectionData>> getCollectionData() {
        return Observable.create(subscriber -> {
            List<CollectionData> list = null;
            String result = new service_xxhz(app.getComm_ip())
                    .getHisCollectionData(app.getUi_userAccount(), app.getUi_userPwd());
            // Three cases. A non-empty reply other than "anyType{}" is parsed. "anyType{}" gives
            // an empty list. An empty string is reported as a network error.
            if (!result.equals("") && !"anyType{}".equals(result)) {
                list = new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonArray array = parser.parse(result).getAsJsonArray();
                // Each array element becomes one CollectionData through Gson, so a reply holding
                // two objects yields a two-item list in reply order.
                for (JsonElement json : array) {
                    CollectionData data = gson.fromJson(json, CollectionData.class);
                    list.add(data);
                }
                subscriber.onNext(list);
            } else if (result.equals("anyType{}")) {
                subscriber.onNext(new ArrayList<>());
            } else {
                // The error message reaches the presenter, which can show it through the view's
                // setError.
                subscriber.onError(new Throwable("网络错误"));
            }
        });
    }
}
