/*
 * Fetches one station's inventory from the remote service and emits it as a list of entities. The
 * blocking service call runs on whatever thread subscribes, because no scheduler is set here. A
 * JSON array reply is turned into entities element by element, the reply "anyType{}" becomes an
 * empty list, and an empty or null reply becomes a "网络错误" error.
 */
package com.torvato.beidaihe.MiniFireStation.biz;

import com.torvato.beidaihe.entity.CFS_Firestation_Inventory;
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

public class GetCFS_FireStationInventoryBiz implements IGetCFS_FireStationInventoryBiz {

    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson = new Gson();


    @Override
    public Observable<List<CFS_Firestation_Inventory>> getData(Map<String, Object> map) {
        return Observable.create((Subscriber<? super List<CFS_Firestation_Inventory>> subscriber) -> {
            // The map must contain "f_uid"; if the key is absent, toString on null throws
            // NullPointerException.
            String f_uid = map.get("f_uid").toString();
            String list = new service_cfs_jx(app.getComm_ip()).getCFS_FireStation_Inventory(f_uid);
            // Three cases are separated here: a payload, the empty marker "anyType{}", or no
            // usable reply. A reply of "[]" passes this check and also yields an empty list.
            if (list != null && !"".equals(list) && !"anyType{}".equals(list)) {
                JsonParser parser = new JsonParser();
                List<CFS_Firestation_Inventory> infoList = new ArrayList<>();
                // Gson's getAsJsonArray throws IllegalStateException if the reply parses as
                // anything other than a JSON array.
                JsonArray array = parser.parse(list).getAsJsonArray();
                for (JsonElement json : array) {
                    CFS_Firestation_Inventory bean = gson.fromJson(json, CFS_Firestation_Inventory.class);
                    infoList.add(bean);
                }
                subscriber.onNext(infoList);
            } else {
                // Here "anyType{}" means no stock, so it is emitted as an empty list rather than
                // an error.
                if ("anyType{}".equals(list)) {
                    subscriber.onNext(new ArrayList<>());
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
        });
    }
}
