/*
 * Loads one page of unit records for a location and keyword and emits them as LocationUnitInfo
 * objects through an RxJava 1 Observable. The map carries optional "location", "keyword" and
 * "curPage" entries, and the page size is fixed.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.cyvirix.main.entity.LocationUnitInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetLocationUnitInfoBiz implements IGetLocationUnitInfoBiz{
    @Override
    public Observable<List<LocationUnitInfo>> getData(Map<String,Object> map) {
        return Observable.create((Observable.OnSubscribe<List<LocationUnitInfo>>) subscriber -> {
            String flag = "";
            String location = "";
            String keyword = "";
            int curPage = 0;
            if(map.containsKey("location")){
                // Map values are Objects, so toString is used; a key present with a null value
                // throws NullPointerException here.
                location = map.get("location").toString();
            }
            if(map.containsKey("keyword")){
                keyword = map.get("keyword").toString();
            }
            if(map.containsKey("curPage")){
                // The cast needs an Integer value, and a Long or String throws ClassCastException;
                // without the key the page index stays 0.
                curPage = (int) map.get("curPage");
            }
            // Every request asks for 15 rows per page; callers cannot change this through the map.
            int pageSize = 15;
            service_cfsSmart_new service = new service_cfsSmart_new("");
            String result =  service.getLocationUnitInfo(location,keyword,curPage,pageSize);
            switch (result){
                case "":
                    flag="net_err";
                    break;
                case  "empty":
                    flag = "empty";
                    break;
            }
            // An empty reply goes to onError, "empty" emits an empty list, and other text is
            // parsed as a JSON array of LocationUnitInfo.
            switch (flag){
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                case "net_err":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    List<LocationUnitInfo>  list = new ArrayList<>();
                    for(JsonElement i:array) {
                        list.add(new Gson().fromJson(i, LocationUnitInfo.class));
                    }
                    subscriber.onNext(list);
                    break;

            }

        });
    }
}
