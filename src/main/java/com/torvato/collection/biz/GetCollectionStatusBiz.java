/*
 * Fetches the current collector client states from the web service at the app's stored address,
 * using the stored account and password. The JSON array reply is parsed into CollectionStatus
 * objects. The request runs only when the Observable is subscribed, on the subscribing thread. The
 * subscriber gets either a single onNext with the list or onError.
 */
package com.torvato.collection.biz;

import com.torvato.collection.entity.CollectionStatus;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetCollectionStatusBiz implements IGetCollectionStatusBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson= new Gson();
    @Override
    public Observable<List<CollectionStatus>> getCollectionStatus() {

        return Observable.create(subscriber -> {
            List<CollectionStatus> list = null;
            String result = new service_xxhz(app.getComm_ip())
                    .getCollectionData(app.getUi_userAccount(), app.getUi_userPwd());
            // A non-empty reply other than "anyType{}" is parsed as a JSON array. "anyType{}"
            // gives an empty list. An empty string becomes a network error.
            if (!result.equals("") && !"anyType{}".equals(result)) {
                list = new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonArray array = parser.parse(result).getAsJsonArray();
                // Gson maps each array element to one CollectionStatus, keeping the reply's order.
                for (JsonElement json : array) {
                    CollectionStatus data = gson.fromJson(json, CollectionStatus.class);
                    list.add(data);
                }
                subscriber.onNext(list);
            } else if (result.equals("anyType{}")) {
                subscriber.onNext(new ArrayList<>());
            } else {
                // A plain Throwable carries only the message; no cause is attached.
                subscriber.onError(new Throwable("网络错误"));
            }
        });    }
}
