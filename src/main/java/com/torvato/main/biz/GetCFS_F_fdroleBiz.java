/*
 * Fetches the role list for the logged-in company and hands it over as one RxJava emission.
 * Nothing is sent until someone subscribes, because the request runs inside Observable.create. The
 * server address and company code are read from the shared Cfs119Class instance at that moment, so
 * they must be set before subscribing. A reply of "anyType{}" gives an empty list, and a null or
 * empty reply gives an error.
 */
package com.torvato.main.biz;

import com.torvato.beidaihe.entity.CFS_F_fdrole;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetCFS_F_fdroleBiz implements IGetCFS_F_fdroleBiz {
    /**
     * Shared session object; its getters are read on each subscription, not when this class is
     * built.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson = new Gson();

    @Override
    public Observable<List<CFS_F_fdrole>> getCFS_F_fdrole() {
        return Observable.create(subscriber -> {
            service_cfs_jx myService = new service_cfs_jx(app.getComm_ip());
            String json = myService.getCFS_F_fdrole(app.getCi_companyCode());
            // Only a non-empty reply that is not "anyType{}" reaches the parser, and its root must
            // be a JSON array with one CFS_F_fdrole per element, kept in reply order.
            if (json != null && !"".equals(json) && !"anyType{}".equals(json)) {
                List<CFS_F_fdrole> rootList = new ArrayList<>();
                JsonElement root = new JsonParser().parse(json);
                JsonArray jsonArray = root.getAsJsonArray();
                for (JsonElement element : jsonArray) {
                    CFS_F_fdrole bean = gson.fromJson(element, CFS_F_fdrole.class);
                    rootList.add(bean);
                }
                subscriber.onNext(rootList);
            } else {
                // "anyType{}" counts as a valid reply with no rows, so an empty list is emitted;
                // only null or empty text reaches onError.
                if("anyType{}".equals(json)){
                    List<CFS_F_fdrole> rootList = new ArrayList<>();
                    subscriber.onNext(rootList);
                }else{
                    subscriber.onError(new Throwable("网络错误"));
                }
            }

        });
    }
}
