/*
 * Fetches the ElectricNode records of one unit from service_cfs_jx and emits them as a list
 * through an RxJava Observable. The reply string selects one of three outcomes. An empty string
 * becomes an error, the literal empty becomes an empty list, and anything else is parsed as a JSON
 * array of ElectricNode objects.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.FireInspection.entity.ElectricNode;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：用于查询电器火灾监控点位信息业务类
 */

public class GetElectricNodeInfoBiz implements IGetElectricNodeInfoBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<ElectricNode>> getData(final String unit_id) {
        return Observable.create(new Observable.OnSubscribe<List<ElectricNode>>() {
            @Override
            public void call(Subscriber<? super List<ElectricNode>> subscriber) {
                String result = new service_cfs_jx(app.getComm_ip()).getElectricNodeInfo(unit_id);
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));//请求出现异常
                        break;
                    case "empty":
                        // The literal reply empty counts as a valid answer with no points, so
                        // subscribers get an empty list rather than an error.
                        subscriber.onNext(new ArrayList<ElectricNode>());//无数据
                        break;
                    default:
                        List<ElectricNode> infoList = new ArrayList<>();
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            // A new Gson is built for each element, and each array entry becomes
                            // one ElectricNode in the same order.
                            ElectricNode info = new Gson().fromJson(element, ElectricNode.class);
                            infoList.add(info);
                        }
                        subscriber.onNext(infoList);
                        break;
                }
            }
        });
    }
}
