/*
 * Loads one page of CFS_JXcheck_List records for a user, date and company from service_cfs_jx and
 * emits them as a list through an RxJava Observable. The filter values come from a params map that
 * is read on each subscription and kept in instance fields. A key missing from a later map
 * therefore reuses the value from the previous call on the same instance. A null reply or the
 * literal anyType{} is reported through onError instead of a list.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.entity.CFS_JXcheck_List;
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

public class GetCheckRecordBiz implements IGetCheckRecordBiz {

    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Each starts empty and is overwritten only when the matching key is in the params map.
     */
    private String userAccount = "";
    private String date = "";
    private String companyCode = "";

    @Override
    public Observable<List<CFS_JXcheck_List>> getCheckRecordData(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_JXcheck_List>>() {
            @Override
            public void call(Subscriber<? super List<CFS_JXcheck_List>> subscriber) {
                if (params.containsKey("userAccount")) {
                    userAccount = params.get("userAccount").toString();
                }

                if (params.containsKey("date")) {
                    date = params.get("date").toString();
                }

                if (params.containsKey("companyCode")) {
                    companyCode = params.get("companyCode").toString();
                }

                int curPage = 0;
                if (params.containsKey("curPage")) {
                    // The value must be an Integer, since another type such as Long fails the
                    // cast. Without the key, page 0 is requested.
                    curPage = (Integer) params.get("curPage");
                }

                // The last argument fixes the page size at 15 records.
                String result = new service_cfs_jx(app.getComm_ip()).getCFS_JXcheck_List(userAccount, date, companyCode, curPage, 15);
                if (result != null && !"anyType{}".equals(result)) {
                    List<CFS_JXcheck_List> lists = new ArrayList<>();
                    Gson gson = new Gson();
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement element : array) {
                        CFS_JXcheck_List info = gson.fromJson(element, CFS_JXcheck_List.class);
                        lists.add(info);
                    }
                    subscriber.onNext(lists);
                } else {
                    subscriber.onError(new Throwable("数据到底了"));
                }
            }
        });
    }
}
