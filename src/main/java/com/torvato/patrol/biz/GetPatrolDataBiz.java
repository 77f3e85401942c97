/*
 * Serves pages of patrol tasks and the detail entries of a task from the checkout service.
 * getPatrolData sends the account and password from the singleton, along with "p_uid", the "dtime"
 * to "endtime" range and page "curPage" at page size 5. It then appends the parsed rows to the
 * caller's list and returns that list. getTaskInfoData fetches one task's entries by "t_uid",
 * "ck_uid" and "tf_ck_person" and numbers them from 1 in reply order. Both methods make their
 * request at subscription time and report a rejected reply through onError.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.PatrolData;
import com.torvato.patrol.entity.TaskInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetPatrolDataBiz implements IGetPatrolDataBiz {
    private Cfs119Class app;

    public GetPatrolDataBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<PatrolData>> getPatrolData(Map<String, String> params, final List<PatrolData> list1) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json = new service_checkout(app.getComm_ip())
                        .getCFS_F_task(app.getUi_userAccount(), app.getUi_userPwd(), params.get("p_uid"),
                                params.get("dtime"), params.get("endtime"), Integer.parseInt(params.get("curPage")), 5);
                // A "[]" reply means no new records and goes to onError; an empty string is not
                // caught here and reaches the parser.
                if (json != null && !"[]".equals(json)) {
                    subscriber.onNext(json);
                } else {
                    subscriber.onError(new Throwable("没有新记录!"));
                }
            }
        }).map(new Func1<String, List<PatrolData>>() {
            @Override
            public List<PatrolData> call(String json) {
                Gson gson = new Gson();
                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                List<PatrolData> list2 = new ArrayList<>();
                for (JsonElement element : jsonArray) {
                    PatrolData patrolData = gson.fromJson(element, PatrolData.class);
                    list2.add(patrolData);
                }
                if (list2.size() > 0) {
                    // When appending to an existing list, the first received row is skipped
                    if (list1.size() > 0) {
                        // Example: list1 holds 5 rows and the next page returns 5, so one is
                        // dropped and list1 grows to 9; a first page loaded into an empty list1
                        // keeps all 5.
                        list2.remove(0);
                    }
                    list1.addAll(list2);
                }
                // Returns the caller's own list after changing it, so the caller and the
                // subscriber hold the same object.
                return list1;
            }
        });
    }

    @Override
    public Observable<List<TaskInfo>> getTaskInfoData(Map<String, String> params) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json = new service_checkout(app.getComm_ip()).getCFS_F_taskinfo(params.get("t_uid"), params.get("ck_uid"), params.get("tf_ck_person"));

                if (json != null && !"".equals(json)) {
                    subscriber.onNext(json);
                } else {
                    subscriber.onError(new Throwable("获取任务明细失败!"));
                }
            }
        }).map(new Func1<String, List<TaskInfo>>() {


            @Override
            public List<TaskInfo> call(String s) {
                Gson gson = new Gson();
                JsonArray jsonArray = new JsonParser().parse(s).getAsJsonArray();
                List<TaskInfo> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    TaskInfo taskInfo = gson.fromJson(jsonArray.get(i), TaskInfo.class);
                    // Row numbers are strings starting at "1"; three entries get "1", "2" and "3"
                    // in array order.
                    taskInfo.setRownum(i + 1 + "");
                    list.add(taskInfo);
                }

                return list;
            }
        });
    }
}
