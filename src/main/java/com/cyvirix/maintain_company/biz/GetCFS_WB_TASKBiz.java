/*
 * Fetches one page of CFS_WB_TASK records for a user and date range from Service_Cfs_Wb, wrapped
 * in a lazily run RxJava 1 Observable. The request and the parsing happen only on subscription,
 * and again on every new subscription. An empty-string reply is reported through onError and
 * "empty" yields an empty list. Any other reply must be a JSON array, whose elements Gson maps one
 * by one into CFS_WB_TASK objects.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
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

public class GetCFS_WB_TASKBiz implements IGetCFS_WB_TASKBiz{
    @Override
    public Observable<List<CFS_WB_TASK>> getData(final Map<String, String> params) {
        Observable<List<CFS_WB_TASK>> followData = Observable.create(new Observable.OnSubscribe<List<CFS_WB_TASK>>() {
            @Override
            public void call(Subscriber<? super List<CFS_WB_TASK>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                String user_id = params.containsKey("userAccount") ? params.get("userAccount") : "";
                String startDate = params.containsKey("start") ? params.get("start") : "";
                String endDate = params.containsKey("end") ? params.get("end") : "";
                String task_id = params.containsKey("task_id") ? params.get("task_id") : "";
                // curPage becomes the page index: for example, {curPage: "3"} requests index 3
                // with pageSize 10, and a missing key requests index 0.
                int index = params.containsKey("curPage") ? Integer.parseInt(params.get("curPage")) : 0;
                int pageSize = 10;
                String resultStr= service_cfs_wb.getCFS_WB_TASK(user_id,startDate,endDate,task_id,index,pageSize);
                List<CFS_WB_TASK> list ;
                switch (resultStr) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        list = new ArrayList<>();
                        subscriber.onNext(list);
                        break;
                    default:
                        list = new ArrayList<>();
                        // A reply that is not a JSON array makes getAsJsonArray throw
                        // IllegalStateException, so no list is emitted.
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        for (JsonElement aJsonArray : jsonArray) {
                            CFS_WB_TASK info = new Gson().fromJson(aJsonArray, CFS_WB_TASK.class);
                            list.add(info);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
        return followData;
    }
}
