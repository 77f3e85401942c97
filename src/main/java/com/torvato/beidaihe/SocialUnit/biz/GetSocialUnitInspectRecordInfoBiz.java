/*
 * Fetches the detail items of one inspection, identified by uid, from the remote service and emits
 * them as a list. The blocking request runs inside Observable.create, so it happens on whichever
 * thread subscribes, and again on each subscription.
 */
package com.torvato.beidaihe.SocialUnit.biz;

import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record_Info;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetSocialUnitInspectRecordInfoBiz implements IGetSocialUnitInspectRecordInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<SC_Inspect_Record_Info>> getData(final String uid) {
        return Observable.create(subscriber -> {
            String result = new service_cfs_jx(app.getComm_ip()).getSocialUnitRecirdInfo(uid);
            // An empty reply is reported as an error and the literal "empty" as an empty list.
            // Anything else is parsed as a JSON array whose elements Gson maps onto
            // SC_Inspect_Record_Info by field name, so a three-element array yields three items.
            switch (result){
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<SC_Inspect_Record_Info>  dataList=new ArrayList<>();
                    JsonElement jsonElement = new JsonParser().parse(result);
                    for (JsonElement jsonRecord : jsonElement.getAsJsonArray()) {
                        dataList.add(new Gson().fromJson(jsonRecord, SC_Inspect_Record_Info.class));
                    }
                    subscriber.onNext(dataList);
            }
        });
    }

}
