/*
 * Requests unit statistics on subscription for a unit type, police station, village and query
 * condition. It emits a map with a single entry whose key depends on whether a query condition was
 * given: grouped summaries go under "collect" and individual units under "unit".
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JX_collect;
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

public class GetStaticInfoBiz implements IGetStaticInfoBiz {
    private Cfs119Class app;

    public GetStaticInfoBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<Map<String, Object>> getData(Map<String, String> queryMap) {
        return Observable.create(subscriber -> {
            // These keys are camelCase, unlike the snake_case keys read by GetFdInfoUnitListBiz,
            // and each missing one becomes an empty string.
            String unitType=queryMap.containsKey("unitType")?queryMap.get("unitType"):"";//场所类型
            String police=queryMap.containsKey("police")?queryMap.get("police"):"";//派出所
            String village=queryMap.containsKey("village")?queryMap.get("village"):"";//村居
            String queryJson=queryMap.containsKey("queryJson")?queryMap.get("queryJson"):"";//查询条件

            String result = new service_cfs_jx(app.getComm_ip()).getUnitStaticInfo(unitType,police,village,queryJson);
            switch (result) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    // Here the empty marker is reported as an error with a no-data message instead
                    // of an empty result, so subscribers must handle it in onError.
                    subscriber.onError(new Throwable("无数据"));
                    break;
                default:
                    Map<String, Object> dataMap=new HashMap<>();
                    JsonParser gsonparser=new JsonParser();
                    JsonArray jsonArray=gsonparser.parse(result).getAsJsonArray();
                    // An empty condition means the reply holds CFS_JX_collect groups; any other
                    // condition means it holds CFS_JX_Unit rows. Callers must read the key that
                    // matches what they sent.
                    if(queryJson.equals("")){
                        List<CFS_JX_collect> collect_list=new ArrayList<>();
                        for(JsonElement jsonElement:jsonArray){
                            Gson gson=new Gson();
                            CFS_JX_collect collect=gson.fromJson(jsonElement,CFS_JX_collect.class);
                            collect_list.add(collect);
                        }
                        dataMap.put("collect",collect_list);
                    }else{
                        List<CFS_JX_Unit> unitList=new ArrayList<>();
                        for(JsonElement jsonElement:jsonArray){
                            Gson gson=new Gson();
                            CFS_JX_Unit unit=gson.fromJson(jsonElement,CFS_JX_Unit.class);
                            unitList.add(unit);
                        }
                        dataMap.put("unit",unitList);
                    }
                    subscriber.onNext(dataMap);
                    break;
            }
        });
    }
}
