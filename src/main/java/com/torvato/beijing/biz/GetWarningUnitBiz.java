/*
 * Builds an Observable that fetches the warning-unit list for a location. On subscription it calls
 * the web service with the request's location and page, then turns the string reply into a list of
 * string maps. An empty reply becomes an error, the literal reply "empty" gives an empty list, and
 * any other reply is parsed as a JSON array of objects.
 */
package com.torvato.beijing.biz;

import com.torvato.datahandling.request.method.service_cfs_beijing;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetWarningUnitBiz implements IGetWarningUnitBiz {
    private Cfs119Class app=Cfs119Class.getInstance();
    private Gson gson=new Gson();
    @Override
    public Observable<List<Map<String, String>>> getData(Map<String,Object> map) {
        return Observable.create(subscriber -> {
            // The location key is required; if it is missing, toString on null throws.
            String str_markcode=map.get("location").toString();
            // The page defaults to 0 when absent, and a present value must be an Integer, or the
            // cast throws.
            int curPage=map.containsKey("curPage")?(int)map.get("curPage"):0;
            // The blocking web call runs on whichever thread subscribes, because no scheduler is
            // chosen here.
            service_cfs_beijing web=new service_cfs_beijing(app.getComm_ip());
            String json=web.getWarningUnit(str_markcode,curPage);
            switch (json){
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<Map<String, String>> data= new ArrayList<>();
                    JsonArray array=new JsonParser().parse(json).getAsJsonArray();
                    for (JsonElement o:array){
                        // Each array element is mapped by Gson into a HashMap.
                        data.add(gson. fromJson(o,HashMap. class));
                    }
                    subscriber.onNext(data);
                    break;
            }
            }
        );
    }
}
