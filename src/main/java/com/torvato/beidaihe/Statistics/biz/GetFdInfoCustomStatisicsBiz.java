/*
 * On subscription, queries the statistics service for the given unit type and content, grouped by
 * up to three dimensions in turn. Each JSON array reply is parsed into FdInfoCustomStatisics
 * records, and only records with a positive count are kept. The result is emitted as one map keyed
 * by dimension name. The 村居 grouping is requested first and only for the one unit type checked
 * below; the 派出所 and 单位类别 groupings follow for every unit type. A blank reply from any request
 * emits an error and returns at once, so later requests are not made and no map is emitted.
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.Statistics.entity.FdInfoCustomStatisics;
import com.torvato.datahandling.request.method.service_cfs_jx;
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

public class GetFdInfoCustomStatisicsBiz implements IGetFdInfoCustomStatisicsBiz {
    private Cfs119Class app;

    public GetFdInfoCustomStatisicsBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<Map<String, Object>> getData(Map<String,String> map) {
        return Observable.create(subscriber -> {
            // Missing keys fall back to empty strings, which are passed to the service as they
            // are.
            String unit_type=map.containsKey("unit_type")?map.get("unit_type"):"";//场所类型
            String queryType=map.containsKey("content")?map.get("content"):"";

            Map<String, Object> customStatMap=new HashMap<>();
            // Only this unit type gets the extra 村居 breakdown; for any other type the map never
            // contains that key.
            if(unit_type.equals("九小场所")){//二次统计村居
                String result = new service_cfs_jx(app.getComm_ip()).getFdInfoCustomStatistics(unit_type,"村居",queryType);
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        return;
                    case "empty":
                        // Unlike the other two groupings, an empty reply here still stores an
                        // empty list, so the key is present.
                        customStatMap.put("村居",new ArrayList<FdInfoCustomStatisics>());
                        break;
                    default:
                        List<FdInfoCustomStatisics> statList=new ArrayList<>();
                        JsonParser gsonparsers=new JsonParser();
                        JsonArray jsonArrays=gsonparsers.parse(result).getAsJsonArray();
                        for(JsonElement jsonElement:jsonArrays){
                            Gson gson=new Gson();
                            FdInfoCustomStatisics cstat=gson.fromJson(jsonElement,FdInfoCustomStatisics.class);
                            // Records with a count of zero or less are dropped. For example,
                            // counts 5, 0 and 2 keep two records.
                            if(cstat.getFd_num()>0){
                                statList.add(cstat);
                            }
                        }
                        customStatMap.put("村居",statList);
                        break;
                }
            }
            //二次统计派出所
            String result = new service_cfs_jx(app.getComm_ip()).getFdInfoCustomStatistics(unit_type,"派出所",queryType);
            switch (result) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    return;
                case "empty":
                    // An empty reply leaves the 派出所 key out of the map entirely.
                    break;
                default:
                    List<FdInfoCustomStatisics> statList=new ArrayList<>();
                    JsonParser gsonparsers=new JsonParser();
                    JsonArray jsonArrays=gsonparsers.parse(result).getAsJsonArray();
                    for(JsonElement jsonElement:jsonArrays){
                        Gson gson=new Gson();
                        FdInfoCustomStatisics cstat=gson.fromJson(jsonElement,FdInfoCustomStatisics.class);
                        if(cstat.getFd_num()>0){
                            statList.add(cstat);
                        }
                    }
                    customStatMap.put("派出所",statList);
                    break;
            }

            //二次统计单位类别
            String result2 = new service_cfs_jx(app.getComm_ip()).getFdInfoCustomStatistics(unit_type,"单位类别",queryType);
            switch (result2) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    return;
                case "empty":
                    break;
                default:
                    List<FdInfoCustomStatisics> statList=new ArrayList<>();
                    JsonParser gsonparser=new JsonParser();
                    JsonArray jsonArray=gsonparser.parse(result2).getAsJsonArray();
                    for(JsonElement jsonElement:jsonArray){
                        Gson gson=new Gson();
                        FdInfoCustomStatisics cstat=gson.fromJson(jsonElement,FdInfoCustomStatisics.class);
                        if(cstat.getFd_num()>0){
                            statList.add(cstat);
                        }
                    }
                    customStatMap.put("单位类别",statList);
                    break;
            }
            // Depending on the unit type and which replies were empty, the map holds zero to three
            // keys.
            subscriber.onNext(customStatMap);
        });
    }
}
