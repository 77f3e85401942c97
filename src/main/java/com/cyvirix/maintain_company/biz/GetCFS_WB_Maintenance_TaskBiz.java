/*
 * Fetches one page of maintenance-task records from Service_Cfs_Wb and delivers them as a list
 * through an RxJava 1 Observable. getData only builds the Observable. The service call, parsing
 * and emission run inside call, on the subscribing thread unless a scheduler is applied, and they
 * run again for each subscription. The raw string reply is sorted three ways: an empty string
 * becomes an error, the literal "empty" becomes an empty list, and anything else is parsed as a
 * JSON array of CFS_WB_Maintenance_Task.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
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
 * 功能：保养单Biz
 */
public class GetCFS_WB_Maintenance_TaskBiz implements IGetCFS_WB_Maintenance_TaskBiz {

    @Override
    public Observable<List<CFS_WB_Maintenance_Task>> getData(final Map<String, String> params) {
        Observable<List<CFS_WB_Maintenance_Task>> followData = Observable.create(new Observable.OnSubscribe<List<CFS_WB_Maintenance_Task>>() {
            @Override
            public void call(Subscriber<? super List<CFS_WB_Maintenance_Task>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                // Keys map to arguments exactly as written: start feeds project_type, end feeds
                // project_id and userAccount feeds status. A missing key sends an empty string.
                String project_type = params.containsKey("start") ? params.get("start") : "";
                String project_id = params.containsKey("end") ? params.get("end") : "";
                String status = params.containsKey("userAccount") ? params.get("userAccount") : "";
                String taskid = params.containsKey("task_id") ? params.get("task_id") : "";
                // A non-numeric curPage makes Integer.parseInt throw NumberFormatException. When
                // the key is absent, page 0 is requested, always with the fixed page size of 10.
                int curPage = params.containsKey("curPage") ? Integer.parseInt(params.get("curPage")) : 0;
                int pageSize = 10;
                String resultStr = service_cfs_wb.getMaintenanceTask(status, project_type, project_id, taskid, curPage, pageSize);
                List<CFS_WB_Maintenance_Task> list;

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
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        for (JsonElement aJsonArray : jsonArray) {
                            CFS_WB_Maintenance_Task info = new Gson().fromJson(aJsonArray, CFS_WB_Maintenance_Task.class);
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
