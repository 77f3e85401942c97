/*
 * Loads the channel data of one water system and emits it as a list of Water_ChannelInfo. The
 * company code and comm IP come from the Cfs119Class singleton, so the caller supplies only the
 * system id, under the sys_id key.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.entity.Water_ChannelInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetWaterSystemDataBiz implements IGetWaterSystemDataBiz {
    @Override
    public Observable<List<Water_ChannelInfo>> getData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<List<Water_ChannelInfo>>() {
            @Override
            public void call(Subscriber<? super List<Water_ChannelInfo>> subscriber) {
                String waterSysId = params.containsKey("sys_id")?params.get("sys_id"):"";
                // The singleton is read here at subscription time, so a changed IP or company code
                // takes effect on the next subscribe, not on a request already running.
                String response = new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip()).getWaterSystemData(Cfs119Class.getInstance().getCi_companyCode(), waterSysId);
                switch (response) {
                    case "":
                       subscriber.onError(new Throwable("网络错误"));
                       break;
                    case "empty":
                       // No data gives an empty list rather than an error, the same as in the
                       // alarm and user-info loaders.
                       subscriber.onNext(new ArrayList<Water_ChannelInfo>());
                        break;
                    default:
                        List<Water_ChannelInfo>list = new ArrayList<>();
                        JsonArray array = new JsonParser().parse(response).getAsJsonArray();
                        for(JsonElement element:array){
                            list.add(new Gson().fromJson(element, Water_ChannelInfo.class));
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}
