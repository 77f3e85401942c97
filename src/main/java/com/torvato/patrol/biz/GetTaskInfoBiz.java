/*
 * Fetches the entries of one task and emits them numbered, optionally filtered to the entries
 * already checked. The request uses "t_uid", "ck_uid" and "tf_ck_person" from params and signals
 * onError on a null or empty reply. The map step numbers the entries from "1" in reply order
 * before filtering, so the kept entries retain their original numbers. When params has an "all"
 * key, every entry is returned.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.TaskInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 获取任务详情
 */


public class GetTaskInfoBiz implements IGetTaskInfoBiz {

    private Cfs119Class app;
    public GetTaskInfoBiz(){
        app=Cfs119Class.getInstance();
    }
    @Override
    public Observable<List<TaskInfo>> getTaskInfoData(Map<String, String> params, List<TaskInfo> list) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json=new service_checkout(app.getComm_ip()).getCFS_F_taskinfo(params.get("t_uid"),params.get("ck_uid"),params.get("tf_ck_person"));
                if(json!=null &&!"".equals(json)){
                    subscriber.onNext(json);
                }else {
                    subscriber.onError(new Throwable("获取任务明细失败!"));
                }
            }
        }).map(new Func1<String, List<TaskInfo>>() {
            @Override
            public List<TaskInfo> call(String s) {
                Gson gson=new Gson();
                JsonArray jsonArray=new JsonParser().parse(s).getAsJsonArray();
                List<TaskInfo> list1 = new ArrayList<>();
                for (int i = 0; i <jsonArray.size() ; i++) {
                    TaskInfo taskInfo=gson.fromJson(jsonArray.get(i),TaskInfo.class);
                    // Numbering comes before filtering, so if only entries 1 and 3 are checked,
                    // the result holds rows "1" and "3".
                    taskInfo.setRownum(i+1+"");
                    list1.add(taskInfo);
                }
                // Only the presence of the "all" key matters; its value is not read.
                if(params.containsKey("all")){
                    return list1;
                }else {
                    // Only the entries that have a check time
                    List<TaskInfo> list2=new ArrayList<>();
                    for(TaskInfo info:list1){
                        // An entry with a null or an empty check time is dropped.
                        if(info.getTf_ck_time()!=null && !"".equals(info.getTf_ck_time())){
                            list2.add(info);
                        }
                    }
                    return list2;
                }

            }
        });
    }
}
