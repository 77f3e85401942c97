/*
 * Fetches sign record counts over a date range for the logged-in user, whose account and password
 * come from the shared Cfs119Class instance. The reply is emitted parsed as a list of SignRecords.
 * Only startDate and endDate are read from params; any other keys are ignored.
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

public class GetSignRecordCountBiz implements IGetSignRecordCountBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<SignRecords>> getData(Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<SignRecords>> () {
            @Override
            public void call(Subscriber<? super List<SignRecords>> subscriber) {

                // Missing dates are sent as empty strings. Dates that are present must be
                // non-null, because they are read through toString.
                String startDate="";
                String endDate="";
                if(params.containsKey("startDate")){
                    startDate=params.get("startDate").toString();
                }
                if(params.containsKey("endDate")){
                    endDate=params.get("endDate").toString();
                }

                String string = new service_cfs_zhaotong().getSignRecordCount(app.getUi_userAccount(),app.getUi_userPwd(),startDate,endDate);

                // An empty reply is reported as a network error and the exact reply empty as no
                // data. Anything else is parsed as a JSON array, so two objects give a two-element
                // list.
                switch (string) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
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
