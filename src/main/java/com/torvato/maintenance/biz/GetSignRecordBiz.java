/*
 * Loads sign records matching the filters passed in params and emits them as a Gson-parsed list,
 * or an error when the reply is empty or the word empty. The service call sends the account, sign
 * mode and date range. Unlike the count variant, the account comes from params rather than from
 * the logged-in user, and no password is sent.
 */
package com.torvato.maintenance.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.entity.SignRecords;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetSignRecordBiz implements IGetSignRecordBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<SignRecords>> getData(Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<SignRecords>> () {
            @Override
            public void call(Subscriber<? super List<SignRecords>> subscriber) {

                // Each filter defaults to an empty string, so a key left out of params is still
                // sent, as empty. Keys that are present must map to non-null values, since each is
                // read through toString.
                String startDate="";
                String endDate="";
                String userAccount="";
                String signMode="";
                if(params.containsKey("startDate")){
                    startDate=params.get("startDate").toString();
                }
                if(params.containsKey("endDate")){
                    endDate=params.get("endDate").toString();
                }
                if(params.containsKey("userAccount")){
                    userAccount=params.get("userAccount").toString();
                }
                if(params.containsKey("signMode")){
                    signMode=params.get("signMode").toString();
                }

                // The service takes account, mode, start and end in that order, which differs from
                // the order the filters are read above.
                String string = new service_cfs_zhaotong().getSignRecord(userAccount,signMode,startDate,endDate);

                switch (string) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    // Any other reply is parsed as a JSON array, and each element becomes one
                    // SignRecords. An empty array emits an empty list rather than an error.
                    default:
                        List<SignRecords> list = new ArrayList<>();
                        JsonParser parser = new JsonParser();
                        JsonArray jsonArray = parser.parse(string).getAsJsonArray();
                        for (JsonElement bean : jsonArray) {
                            SignRecords user = new Gson().fromJson(bean, SignRecords.class);
                            list.add(user);
                        }
                        subscriber.onNext(list);
                        break;
                }

            }

        });
    }
}
