/*
 * Fetches the logged-in user's CFS_XF_JL records from the service, using the company code, account
 * and password held by the shared Cfs119Class instance. It parses the JSON array reply with Gson
 * and emits the list. Nothing runs until subscription, and each subscription makes a fresh
 * request.
 */
package com.torvato.maintenance.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetCFS_XF_JLBiz implements IGetCFS_XF_JLBiz{
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<CFS_XF_JL>> getData() {
        return Observable.create(new Observable.OnSubscribe<List<CFS_XF_JL>> () {
            @Override
            public void call(Subscriber<? super List<CFS_XF_JL>> subscriber) {

                // Credentials are read when the observable is subscribed, not when it is built, so
                // a later change to the shared instance is picked up.
                String string = new service_cfs_zhaotong().getCFS_XF_JL(app.getCi_companyCode(),app.getUi_userAccount(),app.getUi_userPwd());

                if(string != null && !"empty".equals(string) && !"".equals(string)){
                    List<CFS_XF_JL> list = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    JsonArray jsonArray = parser.parse(string).getAsJsonArray();
                    for (JsonElement bean : jsonArray) {
                        CFS_XF_JL user = new Gson().fromJson(bean, CFS_XF_JL.class);
                        list.add(user);
                    }
                    subscriber.onNext(list);
                }else if("empty".equals(string)){
                    subscriber.onError(new Throwable("无数据"));
                }else{
                    subscriber.onError(new Throwable("网络错误"));
                }

            }

        });
    }
}
