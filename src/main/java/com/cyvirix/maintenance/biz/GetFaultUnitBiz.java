/*
 * Fetches fault data from the maintenance service and emits it as a map. The service is called
 * once for each subscription, using the given parameters. A reply of "" becomes an error. A reply
 * of "empty" becomes an empty map. Any other reply is parsed as a JSON array, whose elements
 * become either units or nodes depending on the filter parameters.
 */
package com.cyvirix.maintenance.biz;

import com.cyvirix.maintenance.entity.FaultNode;
import com.cyvirix.maintenance.entity.FaultUnit;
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

public class GetFaultUnitBiz implements IGetFaultUnitBiz {

    @Override
    public Observable<Map<String, Object>> getData(Map<String, String> params) {
        // The work runs when the Observable is subscribed and on the subscribing thread, unless a
        // scheduler is applied by the caller.
        return Observable.create(subscriber -> {
            // Missing keys default to "", which is passed to the service and later decides which
            // branch parses the reply.
            String userAccount = params.containsKey("userAccount") ? params.get("userAccount") : "";
            String date = params.containsKey("date") ? params.get("date") : "";
            String userautoid = params.containsKey("userautoid") ? params.get("userautoid") : "";
            String sn = params.containsKey("sn") ? params.get("sn") : "";
            String json = new Service_Cfs_Wb().getFaultNotificationData(userAccount, date, userautoid, sn);

            switch (json) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    // The empty map has neither the "faultunit" nor the "faultnode" key, so
                    // consumers must handle both keys being absent.
                    subscriber.onNext(new HashMap<>());
                    subscriber.onCompleted();
                    break;
                default:
                    Map<String, Object> map = new HashMap<>();

                    // Gson throws if the reply is not valid JSON or is not an array.
                    JsonArray jsonObject = new JsonParser().parse(json).getAsJsonArray();
                    //单位列表
                    if (sn.equals("") && userautoid.equals("")) {
                        List<FaultUnit> unitList = new ArrayList<>();
                        for (JsonElement jsonElement : jsonObject) {
                            FaultUnit faultUnit = new Gson().fromJson(jsonElement, FaultUnit.class);
                            unitList.add(faultUnit);
                        }
                        map.put("faultunit", unitList);
                    } else {
                        List<FaultNode> list = new ArrayList<>();
                        for (JsonElement jsonElement : jsonObject) {
                            list.add(new Gson().fromJson(jsonElement, FaultNode.class));
                        }
                        map.put("faultnode", list);
                    }

                    subscriber.onNext(map);
                    subscriber.onCompleted();


                    break;
            }
        });

    }
}
