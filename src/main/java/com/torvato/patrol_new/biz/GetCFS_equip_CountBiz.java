/*
 * Fetches the equipment counts for the current company from the patrol service and turns the reply
 * into a list of CFS_F_collect for an RxJava subscriber. The company code and server address come
 * from the shared Cfs119Class singleton, and nothing is requested until someone subscribes.
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_collect;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetCFS_equip_CountBiz implements IGetCFS_equip_CountBiz{

    private Cfs119Class app;
    private Gson gson;

    public GetCFS_equip_CountBiz() {
        this.app = Cfs119Class.getInstance();
        this.gson = new Gson();
    }


    @Override
    public Observable<List<CFS_F_collect>> getCFS_equip_count() {
        // Each subscription makes a fresh blocking service call on whatever thread the
        // subscription happens on.
        return Observable.create(subscriber -> {
            String str = new service_cfs_patrol(app.getComm_ip()).getCFS_equip_Count(app.getCi_companyCode());
            // There are three outcomes. A JSON array body becomes the list. The reply "anyType{}"
            // means no records and yields an empty list. An empty string is reported as a network
            // error.
            if (!str.equals("") && !"anyType{}".equals(str)) {
                //最终数据集合
                List<CFS_F_collect> result = new ArrayList<>();
                // A body that is not a JSON array makes getAsJsonArray throw instead of reaching
                // either branch below.
                JsonArray array = new JsonParser().parse(str).getAsJsonArray();
                for (JsonElement item:array) {
                    CFS_F_collect element= gson.fromJson(item, CFS_F_collect.class);
                    result.add(element);
                }
                subscriber.onNext(result);
            }else if ("anyType{}".equals(str)) {
                //如果没有数据，就返回空集合
                subscriber.onNext(new ArrayList<>());
            }
            else {
                subscriber.onError(new Throwable("网络错误!"));
            }
        });
    }
}
