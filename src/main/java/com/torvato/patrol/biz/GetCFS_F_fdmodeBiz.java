/*
 * Fetches two lists from the checkout service at the address held by the shared Cfs119Class
 * singleton and emits each through an RxJava Observable. getModeData chains getJson, which
 * requests records for the "userid" entry and signals onError on a null or empty reply, into
 * getList, which parses that reply as a JSON array with Gson. getTypeData requests and parses in a
 * single step. It emits an empty list instead of an error when the reply is null, empty or "[]".
 * No request is made until a subscriber subscribes, and it runs on the subscriber's scheduler.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol.entity.CFS_F_fdmode;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetCFS_F_fdmodeBiz implements IGetCFS_F_fdmodeBiz {
    /**
     * Shared application singleton whose comm_ip is read on each subscription, so a changed
     * address applies to the next request.
     */
    private Cfs119Class app;

    public GetCFS_F_fdmodeBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_F_fdmode>> getModeData(Map<String, String> params) {
        return getJson(params)
                .map(s -> getList(s));
    }

    @Override
    public Observable<List<CFS_F_cktpye>> getTypeData() {

        return Observable.create(new Observable.OnSubscribe<List<CFS_F_cktpye>>() {
            @Override
            public void call(Subscriber<? super List<CFS_F_cktpye>> subscriber) {

                String json = new service_checkout(app.getComm_ip()).getCFS_F_cktype();
                List<CFS_F_cktpye> cktpyes = new ArrayList<>();
                // Null, empty and "[]" replies all lead to an empty list, so a subscriber cannot
                // tell a failed request from a reply with no types.
                if (json != null && !"[]".equals(json) && !"".equals(json)) {
                    Gson gson = new Gson();
                    JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                    for (JsonElement element : jsonArray) {
                        CFS_F_cktpye cktpye = gson.fromJson(element, CFS_F_cktpye.class);
                        cktpyes.add(cktpye);
                    }
                }
                subscriber.onNext(cktpyes);

            }
        });
    }

    private Observable<String> getJson(Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The "userid" value is read when the Observable is subscribed, not when
                // getModeData is called.
                String json = new service_checkout(app.getComm_ip()).getCFS_F_fdmode(params.get("userid"));

                if (json != null && !"".equals(json)) {
                    subscriber.onNext(json);
                } else {
                    subscriber.onError(new Throwable("无数据"));
                }
            }
        });

    }

    private List<CFS_F_fdmode> getList(String json) {
        Gson gson = new Gson();
        // The reply must be a top-level JSON array; other text throws inside map, and RxJava
        // delivers that as onError.
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
        List<CFS_F_fdmode> list = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            list.add(gson.fromJson(element, CFS_F_fdmode.class));
        }
        return list;

    }
}
