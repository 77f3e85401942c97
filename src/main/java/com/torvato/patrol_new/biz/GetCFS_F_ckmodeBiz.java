/*
 * Fetches the company's ckmode list from the patrol web service and emits it as CFS_F_ckmode
 * objects. The endpoint comes from the app singleton's comm IP and the company code from the same
 * singleton. A null or empty reply becomes an error. The literal anyType{} becomes an empty list,
 * and any other reply is parsed as a JSON array.
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_ckmode;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetCFS_F_ckmodeBiz implements IGetCFS_F_ckmodeBiz {

    private Cfs119Class app;
    private Gson gson;

    public GetCFS_F_ckmodeBiz() {
        this.app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    @Override
    public Observable<List<CFS_F_ckmode>> getCFS_F_ckmode() {
        // Observable.create defers the blocking service call until someone subscribes, so it runs
        // on whatever thread the subscriber chooses.
        return Observable.create(subscriber -> {
            service_cfs_patrol service_cfs_patrol = new service_cfs_patrol(app.getComm_ip());
            String result = service_cfs_patrol.getCFS_F_ckmode(app.getCi_companyCode());
            // This branch covers three outcomes: anyType{} is a valid empty result, while null or
            // "" both mean the call failed.
            if (result == null || "".equals(result) || "anyType{}".equals(result)) {
                if ("anyType{}".equals(result)) {
                    // Unlike some sibling biz classes, this path also completes, so downstream
                    // completion handlers run for the empty case too.
                    subscriber.onNext(new ArrayList<>());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            } else {
                List<CFS_F_ckmode> list = new ArrayList<>();
                // The reply must be a JSON array; any other JSON shape throws inside the
                // subscription rather than reaching onError through this code.
                JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                for (JsonElement element : array) {
                    CFS_F_ckmode cfs_f_ckmode = gson.fromJson(element, CFS_F_ckmode.class);
                    list.add(cfs_f_ckmode);
                }
                // The whole list goes out as one emission, followed by completion.
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }
}
