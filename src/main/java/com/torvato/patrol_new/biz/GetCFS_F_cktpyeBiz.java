/*
 * Fetches the check-type list from the patrol service and emits it as CFS_F_cktpye objects. Unlike
 * the other fetches, this call passes no company code. An empty reply becomes an error, the
 * literal anyType{} becomes an empty list, and any other reply is parsed as a JSON array.
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetCFS_F_cktpyeBiz implements IGetCFS_F_cktpyeBiz {
    private Cfs119Class app;

    public GetCFS_F_cktpyeBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_F_cktpye>> getCFS_F_cktype() {
        // The network call runs only when subscribed, on the subscriber's thread.
        return Observable.create(subscriber -> {
            service_cfs_patrol service = new service_cfs_patrol(app.getComm_ip());
            String result = service.getCFS_F_cktype();
            // result.equals is called directly, so this check assumes the service returns a
            // non-null string.
            if (result.equals("") || "anyType{}".equals(result)) {
                if (result.equals("anyType{}")) {
                    // anyType{} is treated as "no rows" and emits an empty list rather than an
                    // error.
                    subscriber.onNext(new ArrayList<>());
                } else {
                    subscriber.onError(new Throwable("网络错误!"));
                }
            } else {
                List<CFS_F_cktpye> list = new ArrayList<>();
                // A new Gson is built per call here, not held in a field as in the sibling
                // classes.
                Gson gson = new Gson();
                JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                for (JsonElement element : array) {
                    CFS_F_cktpye cfs_f_cktpye = gson.fromJson(element, CFS_F_cktpye.class);
                    list.add(cfs_f_cktpye);
                }
                // One emission carries the full parsed list.
                subscriber.onNext(list);
            }
        });
    }
}
