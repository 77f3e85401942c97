/*
 * Loads the stations linked to a user from the remote service and emits them as one list of
 * entities. The user id comes from key "userid", or is an empty string if the key is missing. A
 * JSON array reply is mapped element by element with Gson. Unlike the inventory loader, the reply
 * "anyType{}" is reported through onError as "无数据", so an empty result reaches subscribers as an
 * error. A null or empty reply becomes "网络错误".
 */
package com.torvato.beidaihe.MiniFireStation.biz;

import com.torvato.beidaihe.entity.CFS_Firestation;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * bizImpl 获取marker（小微消防站标记点）
 * 通过userId查询对应marker
 */

public class GetMiniFireStationBiz implements IGetMiniFireStationBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<CFS_Firestation>> getMiniFireStationData(Map<String, Object> map) {

        return Observable.create((Subscriber<? super List<CFS_Firestation>> subscriber) -> {
            String userId = "";
            // This key is optional; without it, the empty string is sent to the service.
            if (map.containsKey("userid")) {
                userId = map.get("userid").toString();
            }
            String list = new service_cfs_jx(app.getComm_ip()).getCFS_Firestation(userId);
            if (list != null && !"".equals(list) && !"anyType{}".equals(list)) {
                List<CFS_Firestation> infoList = new ArrayList<>();
                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                // Throws IllegalStateException if the reply is valid JSON but not an array.
                JsonArray array = parser.parse(list).getAsJsonArray();
                for (JsonElement j : array) {
                    CFS_Firestation beanTemp = new CFS_Firestation();
                    beanTemp = gson.fromJson(j, CFS_Firestation.class);
                    infoList.add(beanTemp);
                }
                subscriber.onNext(infoList);
            } else {
                // Subscribers can tell no data from a failed request only by the error message
                // text.
                if ("anyType{}".equals(list)) {
                    subscriber.onError(new Throwable("无数据"));

                } else {
                    subscriber.onError(new Throwable("网络错误"));

                }
            }
        });
    }
}
