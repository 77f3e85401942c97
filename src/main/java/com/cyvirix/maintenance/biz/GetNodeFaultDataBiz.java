/*
 * Fetches the fault records for one node from the maintenance service and emits them as a list.
 * The service is called once per subscription with the monitor id, node id and date, each of which
 * defaults to "" when missing. A reply of "" is reported as an error, "empty" yields an empty
 * list, and any other reply is parsed as a JSON array of NodeFaultData.
 */
package com.cyvirix.maintenance.biz;

import com.cyvirix.maintenance.entity.NodeFaultData;
import com.cyvirix.service.Service_Cfs_Wb;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetNodeFaultDataBiz implements IGetNodeFaultDataBiz {
    @Override
    public Observable<List<NodeFaultData>> getData(Map<String,String> params) {
        return Observable.create(new Observable.OnSubscribe<List<NodeFaultData>>() {
            @Override
            public void call(Subscriber<? super List<NodeFaultData>> subscriber) {
                String monitorid = params.containsKey("monitorid") ? params.get("monitorid") : "";
                String nodeId = params.containsKey("node_id") ? params.get("node_id") : "";
                String date = params.containsKey("date") ? params.get("date") : "";
                String json = new Service_Cfs_Wb().getNodeFaultData(monitorid, nodeId, date);
                // Both success branches call only onNext. No onCompleted follows, so subscribers
                // receive one list and no completion signal.
                switch (json) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onNext(new ArrayList<>());
                        break;
                    default:
                        List<NodeFaultData> faultData = new ArrayList<>();
                        // Gson throws here if the reply is not valid JSON or is not an array.
                        JsonArray jsonObject = new JsonParser().parse(json).getAsJsonArray();
                        for (JsonElement jsonElement : jsonObject) {
                            faultData.add(new Gson().fromJson(jsonElement, NodeFaultData.class));
                        }
                        subscriber.onNext(faultData);
                        break;
                }
            }
        });
    }
}
