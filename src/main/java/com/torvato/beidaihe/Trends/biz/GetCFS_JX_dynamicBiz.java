/*
 * Fetches one page of dynamic records as an RxJava Observable. On each subscription it reads
 * "curPage" and "type" from the caller's map and asks service_cfs_jx, at the app's comm address,
 * for 15 rows. Gson then turns the JSON array reply into CFS_JX_dynamic objects. The result
 * arrives as a single onNext list or as onError, and onCompleted is never called.
 */
package com.torvato.beidaihe.Trends.biz;

import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetCFS_JX_dynamicBiz implements IGetCFS_JX_dynamicBiz{
    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson = new Gson();
    @Override
    public Observable<List<CFS_JX_dynamic>> getCFS_JX_dynamicData(final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_JX_dynamic>>() {
            @Override
            public void call(Subscriber<? super List<CFS_JX_dynamic>> subscriber) {

                // The map is read only when someone subscribes, so by then it must hold an Integer
                // under "curPage", which is unboxed here, and a non-null "type".
                int curPage = (int) map.get("curPage");
                String type = map.get("type").toString();

                String result = new service_cfs_jx(app.getComm_ip()).getCFS_JX_dynamic(type,curPage,15);
                // There are three reply cases. The literal "anyType{}" becomes an empty list, so
                // an empty page is not an error. A null or empty string becomes the error.
                if (result == null || "anyType{}".equals(result) || "".equals(result)) {
                    if("anyType{}".equals(result)){
                        List<CFS_JX_dynamic> list = new ArrayList<>();
                        subscriber.onNext(list);
                    }else{
                        subscriber.onError(new Throwable("网络错误"));
                    }

                }
                else {
                    List<CFS_JX_dynamic> list = new ArrayList<>();

                    JsonArray jsonArray = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement jsonElement : jsonArray) {
                        CFS_JX_dynamic my_dynamicdetail_record = gson.fromJson(jsonElement, CFS_JX_dynamic.class);
                        list.add(my_dynamicdetail_record);
                    }
                    subscriber.onNext(list);
                }

            }
        });
    }
}
