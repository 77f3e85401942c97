/*
 * Loads alarm information for a location and emits it as LocationAlarmInfo objects through an
 * RxJava 1 Observable. Five optional filters are taken from the map, each defaulting to an empty
 * string when its key is absent. They are passed to the service in a fixed order: level, name,
 * date type, date, alarm type.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.cyvirix.main.entity.LocationAlarmInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetLocationALarmInfoBiz implements IGetLocationALarmInfoBiz {

    @Override
    public Observable<List<LocationAlarmInfo>> getData(Map<String,String> map) {
        return Observable.create((Observable.OnSubscribe<List<LocationAlarmInfo>>) subscriber -> {
            String flag = "";
            String level = "";
            String name = "";
            String dateType = "";
            String date = "";
            String alarm_type = "";
            if(map.containsKey("level")){
                level = map.get("level");
            }
            if(map.containsKey("name")){
                name = map.get("name");
            }
            // The map key is "date_type" with an underscore, as is "alarm_type"; a caller using
            // any other spelling leaves the filter empty.
            if(map.containsKey("date_type")){
                dateType = map.get("date_type");
            }
            if(map.containsKey("date")){
                date = map.get("date");
            }
            if(map.containsKey("alarm_type")){
                alarm_type = map.get("alarm_type");
            }
            // The service is constructed with an empty string argument, unlike the loaders that
            // pass the comm_ip value.
            service_cfsSmart_new service = new service_cfsSmart_new("");
            String result = service.getLocationAlarmInfo(level,name,dateType,date,alarm_type);
            // An empty reply goes to onError as a network error; "empty" emits an empty list;
            // anything else is parsed as a JSON array of LocationAlarmInfo.
            switch (result){
                case "":
                    flag="net_err";
                    break;
                case "empty":
                    flag = "empty";
                    break;
            }
            switch (flag){
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                case "net_err":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    List<LocationAlarmInfo>  list = new ArrayList<>();
                    for(JsonElement i:array) {
                        list.add(new Gson().fromJson(i, LocationAlarmInfo.class));
                    }
                    subscriber.onNext(list);
                    break;

            }

        });
    }
}
