/*
 * Queries unit alarm records from Service_Cfs_Wb filtered by type, userautoid and date range, and
 * emits them as a list of Wb_Unit_AlarmInfo from an RxJava 1 Observable. The four filters are read
 * from params, and the request is made only when the Observable is subscribed, once per
 * subscription. An empty reply goes to onError with 网络错误, "empty" gives an empty list, and any
 * other reply is parsed as a JSON array.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;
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

/**
 * 功能：查询维保单位维保单和报警信息列表的BIZ
 */

public class GetWbUnitAlarmInfoBiz implements IGetWbUnitAlarmInfoBiz{
    @Override
    public Observable<List<Wb_Unit_AlarmInfo>> getData(final Map<String, String> params) {
        Observable<List<Wb_Unit_AlarmInfo>> followData = Observable.create(new Observable.OnSubscribe<List<Wb_Unit_AlarmInfo>>() {
            @Override
            public void call(Subscriber<? super List<Wb_Unit_AlarmInfo>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                // Every key is optional and becomes an empty string when absent; for example,
                // params holding only userautoid send type and both dates as empty strings.
                String type = params.containsKey("type") ? params.get("type") : "";
                String userautoid = params.containsKey("userautoid") ? params.get("userautoid") : "";
                String startDate = params.containsKey("startDate") ? params.get("startDate") : "";
                String endDate = params.containsKey("endDate") ? params.get("endDate") : "";
                String resultStr= service_cfs_wb.getUnitWbAlarmInfo(type,userautoid,startDate,endDate);
                List<Wb_Unit_AlarmInfo> list;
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
                        // A top level that is not an array makes getAsJsonArray throw
                        // IllegalStateException before any list is emitted.
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        for (JsonElement aJsonArray : jsonArray) {
                            Wb_Unit_AlarmInfo info = new Gson().fromJson(aJsonArray, Wb_Unit_AlarmInfo.class);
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
