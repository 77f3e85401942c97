/*
 * Makes the same service request as GetUserVideoBiz, wrapped as an RxJava Observable that runs
 * when subscribed, but it handles replies differently. Here anyType{} becomes an empty list
 * instead of an error. Subscribers see onError only for a null or empty reply.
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

public class GetVideoBiz implements IGetVideoBiz {
    private Cfs119Class app= Cfs119Class.getInstance();
    @Override
    public Observable<List<AutoLinkUserVideo>> getData(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<AutoLinkUserVideo>>() {
            @Override
            public void call(Subscriber<? super List<AutoLinkUserVideo>> subscriber) {
                String userid="";
                String user_dev_id="";
                if(params.containsKey("userid"))
                    userid=params.get("userid").toString();

                if(params.containsKey("dev_id"))
                    user_dev_id=params.get("dev_id").toString();

               String data=new service_xfwb(app.getComm_ip()).getAutoLinkUserVideo
                        (app.getUi_userAccount(), app.getUi_userPwd(),userid,user_dev_id);

                // Both sentinel checks must come before parsing, because anyType{} is not a JSON
                // array and reading it as one would throw.
                if(data!=null&&!data.equals("anyType{}")&&!data.equals(""))
                {
                    List<AutoLinkUserVideo> list=new ArrayList<AutoLinkUserVideo>();
                    JsonArray result= new JsonParser().parse(data).getAsJsonArray();
                    // Gson maps each element onto AutoLinkUserVideo by field name, so JSON keys
                    // must match those field names exactly; keys with no matching field are
                    // ignored.
                    for (JsonElement lwalk:result){
                        list.add(new Gson().fromJson(lwalk,AutoLinkUserVideo.class));
                    }
                    subscriber.onNext(list);
                }else if("anyType{}".equals(data))
                    subscriber.onNext(new ArrayList<>());
                else
                    subscriber.onError(new Throwable("网络错误"));
            }
        });
    }
}
