/*
 * Fetches patrol task execution statistics for a date range, using the current user's account, and
 * emits them as CFS_task_count objects. The account, password and server address come from the
 * Cfs119Class singleton, so the caller supplies only the dates.
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_task_count;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetCFS_task_CountBiz implements IGetCFS_task_Count{

    private Cfs119Class app;
    private Gson gson;

    public GetCFS_task_CountBiz() {
        this.app = Cfs119Class.getInstance();
        this.gson = new Gson();
    }


    @Override
    public Observable<List<CFS_task_count>> getCFS_task_Count(Map<String, Object> params) {
        return Observable.create(subscriber -> {
            // params must hold startDate and endDate. A missing key makes get return null, and
            // toString then throws. The values are passed through as strings with no format check.
            String startDate=params.get("startDate").toString();
            String endDate=params.get("endDate").toString();
            String str = new service_cfs_patrol(app.getComm_ip()).getCFS_task_Count(app.getUi_userAccount(), app.getUi_userPwd(), startDate,endDate);
            // Reply handling matches the equipment count call: a JSON array is parsed into the
            // list, "anyType{}" gives an empty list, and an empty reply gives an error.
            if (!str.equals("") && !"anyType{}".equals(str)) {
                //最终数据集合
                JsonArray array = new JsonParser().parse(str).getAsJsonArray();
                List<CFS_task_count> result = new ArrayList<>();
                for (JsonElement item:array) {
                    CFS_task_count element= gson.fromJson(item, CFS_task_count.class);
                    result.add(element);
                }
                subscriber.onNext(result);
            }else if (str.equals("anyType{}")) {
                //如果没有数据，就返回空集合
                subscriber.onNext(new ArrayList<>());
            }
            else {
                subscriber.onError(new Throwable("网络错误!"));
            }
        });
    }
}
