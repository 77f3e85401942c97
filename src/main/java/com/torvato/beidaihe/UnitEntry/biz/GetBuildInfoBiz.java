package com.torvato.beidaihe.UnitEntry.biz;

import com.torvato.beidaihe.UnitEntry.entity.BuildInfo;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 描述：获取社会单位建筑信息业务类
 */
public class GetBuildInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    public Observable<List<BuildInfo>> getData(final String companyCode) {
        return Observable.create(subscriber -> {
            String result = new service_cfs_jx(app.getComm_ip()).getBuildInfo(companyCode);
            switch (result) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<BuildInfo> list = new ArrayList<>();
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement element : array) {
                        list.add(new Gson().fromJson(element, BuildInfo.class));
                    }
                    subscriber.onNext(list);
                    break;
            }
        });
    }
}
