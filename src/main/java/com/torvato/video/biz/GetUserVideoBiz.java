/*
 * Fetches the video entries linked to a user and a device from a remote service and delivers them
 * as an RxJava Observable. Nothing runs until something subscribes. Then the call reads the
 * optional userid and dev_id from params and sends them with the account and password read from
 * app. It emits either one parsed list or an error.
 */
package com.torvato.video.biz;

import com.torvato.datahandling.request.method.service_xfwb;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.video.entity.AutoLinkUserVideo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetUserVideoBiz implements IGetUserVideoBiz {
    private Cfs119Class app= Cfs119Class.getInstance();
    @Override
    public Observable<List<AutoLinkUserVideo>> getData(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<AutoLinkUserVideo>>() {
            @Override
            public void call(Subscriber<? super List<AutoLinkUserVideo>> subscriber) {
                // Keys missing from params are sent as empty strings rather than left out.
                String userid="";
                String user_dev_id="";
                if(params.containsKey("userid"))
                    userid=params.get("userid").toString();

                if(params.containsKey("dev_id"))
                    user_dev_id=params.get("dev_id").toString();

                String data=new service_xfwb(app.getComm_ip()).getAutoLinkUserVideo
                        (app.getUi_userAccount(), app.getUi_userPwd(),userid,user_dev_id);
                // An empty reply is reported as a network error and the literal anyType{} as no
                // data. So, unlike in GetVideoBiz, an empty result reaches onError rather than
                // onNext.
                switch (data){
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "anyType{}":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        JsonArray result= new JsonParser().parse(data).getAsJsonArray();
                        List<AutoLinkUserVideo> list=new ArrayList<>();
                        for (JsonElement lwalk:result){
                            list.add(new Gson().fromJson(lwalk,AutoLinkUserVideo.class));
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}
