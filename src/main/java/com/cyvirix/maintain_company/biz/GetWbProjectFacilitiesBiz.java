/*
 * Loads either the fire facilities of a project or the facility types under one facility, and
 * emits them in a map from an RxJava 1 Observable that runs on subscription. Whether fire_id is
 * present decides what is sent to the service and how the reply array is parsed, so one method
 * serves two kinds of list. The emitted map holds at most one entry, keyed by the entity class
 * name of the list it carries.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_Facilities_Type;
import com.cyvirix.maintain_company.entity.CFS_WB_Fire_Facilities;
import com.cyvirix.service.Service_Cfs_Wb;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 功能：项目模块设备的BIZ
 */

public class GetWbProjectFacilitiesBiz implements IGetWbProjectFacilitiesBiz {
    @Override
    public Observable<Map<String, Object>> getData(final Map<String, String> params) {
        Observable<Map<String, Object>> followData = Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                // Defaults to an empty string so that the later equals check has a value to
                // compare when the key is absent.
                String fire_id = "";
                if (params.containsKey("fire_id")) {
                    fire_id = params.get("fire_id");
                }
                String project_id = params.containsKey("project_id") ? params.get("project_id") : "";
                String resultStr = service_cfs_wb.getWbProjectFacilities(project_id, fire_id);
                Map<String,Object> map;
                switch (resultStr) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    // An "empty" reply yields a map with neither key, so callers must handle a
                    // missing entry rather than an empty list.
                    case "empty":
                        map = new HashMap<>();
                        subscriber.onNext(map);
                        break;
                    default:
                        map = new HashMap<>();
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        // Example: {project_id: "P1"} leaves fire_id empty, so the array becomes a
                        // CFS_WB_Fire_Facilities list under that key. Adding {fire_id: "F2"} makes
                        // it a CFS_WB_Facilities_Type list under its own key instead.
                        if (fire_id.equals("")) {
                            List<CFS_WB_Fire_Facilities> list = new ArrayList<>();
                            for (JsonElement aJsonArray : jsonArray) {
                                CFS_WB_Fire_Facilities info = new Gson().fromJson(aJsonArray, CFS_WB_Fire_Facilities.class);
                                list.add(info);
                            }
                            map.put("CFS_WB_Fire_Facilities", list);
                        } else {
                            List<CFS_WB_Facilities_Type> list = new ArrayList<>();
                            for (JsonElement aJsonArray : jsonArray) {
                                CFS_WB_Facilities_Type info = new Gson().fromJson(aJsonArray, CFS_WB_Facilities_Type.class);
                                list.add(info);
                            }
                            map.put("CFS_WB_Facilities_Type", list);
                        }
                        subscriber.onNext(map);
                        break;
                }
            }
        });
        return followData;
    }

}
