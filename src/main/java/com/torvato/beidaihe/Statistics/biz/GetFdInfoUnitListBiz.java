/*
 * Fetches one page of units on subscription, with filters read from the string map. The units are
 * parsed from a JSON array reply into CFS_JX_Unit records and emitted as a list in reply order.
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.entity.CFS_JX_Unit;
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

public class GetFdInfoUnitListBiz implements IGetFdInfoUnitListBiz {
    private Cfs119Class app;

    public GetFdInfoUnitListBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_JX_Unit>> getData(Map<String, String> map) {
        return Observable.create(subscriber -> {
            // Each absent key becomes an empty string, so callers may omit any filter.
            String unit_type=map.containsKey("unit_type")?map.get("unit_type"):"";//场所类型
            String queryType=map.containsKey("query_type")?map.get("query_type"):"";
            String queryValue=map.containsKey("query_value")?map.get("query_value"):"";
            String queryJson=map.containsKey("content")?map.get("content"):"";//查询条件
            // A missing page defaults to 0. A present but non-numeric value makes Integer.parseInt
            // throw NumberFormatException inside the subscription.
            int curPage=map.containsKey("curPage")?Integer.parseInt(map.get("curPage")):0;//当前页码
            // The page size is fixed at 15 records per request.
            String result = new service_cfs_jx(app.getComm_ip()).getFdInfoUnitList(unit_type,queryType,queryValue,queryJson,curPage,15);

            switch (result) {
                case "":
                    // A blank reply is treated as a network failure, while the empty marker yields
                    // an empty page rather than an error.
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<CFS_JX_Unit> unitList=new ArrayList<>();
                    JsonParser gsonparsers=new JsonParser();
                    JsonArray jsona=gsonparsers.parse(result).getAsJsonArray();
                    for(JsonElement jsonElement:jsona){
                        Gson gson=new Gson();
                        CFS_JX_Unit cfs_jx_unit=gson.fromJson(jsonElement,CFS_JX_Unit.class);
                        unitList.add(cfs_jx_unit);
                    }
                    subscriber.onNext(unitList);
                    break;
            }
        });
    }
}
