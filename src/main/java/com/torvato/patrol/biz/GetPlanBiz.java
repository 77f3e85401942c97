/*
 * Fetches the plan list from the checkout service and emits it parsed. getPlan chains getJson and
 * getList. getJson picks the credentials from the "level" entry and signals onError on a null or
 * empty reply. getList turns each element of the JSON array into a CFS_F_plan with Gson.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CFS_F_plan;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetPlanBiz implements IGetPlanBiz {
    private Cfs119Class app;

    public GetPlanBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_F_plan>> getPlan(Map<String, String> params) {
    return getJson(params)
            .map(s -> getList(s));
    }

    private List<CFS_F_plan> getList(String json){
        Gson gson=new Gson();
        // The reply must be a JSON array; other text throws inside map, and RxJava delivers that
        // as onError.
        JsonArray jsonArray=new JsonParser().parse(json).getAsJsonArray();
        List<CFS_F_plan>list= new ArrayList<>();
        for (JsonElement element:jsonArray){
            list.add(gson.fromJson(element,CFS_F_plan.class));
        }
        return list;
    }

    /**
     * params must hold a "level" value, because equals is called on it directly.
     */
    private Observable<String> getJson(Map<String,String> params){
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String json;
                // Level "03" requests the plans without account credentials
                if(params.get("level").equals("03")){
                    json=new service_checkout(app.getComm_ip()).getCFS_F_plan("","");
                }else {
                    // Any other level sends the account and password held by the singleton at
                    // subscription time.
                    json=new service_checkout(app.getComm_ip()).getCFS_F_plan(app.getUi_userAccount(),app.getUi_userPwd());
                }
                if(json!=null && !"".equals(json)){
                    subscriber.onNext(json);
                }else {
                    subscriber.onError(new Throwable("网络错误.."));
                }
            }
        });
    }

}
