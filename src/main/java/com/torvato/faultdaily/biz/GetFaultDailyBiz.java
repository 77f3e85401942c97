/*
 * Fetches one page of fault records for a company from the remote service and exposes it as an
 * RxJava Observable. Nothing runs until subscription, when getData's callback reads the
 * parameters, makes a blocking service call and turns the raw string reply into an error or a
 * parsed list. GetFaultDailyPresenter matches the two error texts in Throwable.toString(), so they
 * must stay in step.
 */
package com.torvato.faultdaily.biz;

import com.torvato.datahandling.request.method.service_cfs_beijing;
import com.torvato.faultdaily.entity.Fault_Daily;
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

public class GetFaultDailyBiz implements IGetFaultDailyBiz {
    private Cfs119Class app;
    private Gson gson;
    public GetFaultDailyBiz() {
        app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    @Override
    public Observable<List<Fault_Daily>> getData( final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<Fault_Daily>>() {
            @Override
            public void call(Subscriber<? super List<Fault_Daily>> subscriber) {
                // A missing key, or a curPage that is not an Integer, throws here inside call
                // before any request is made.
                int curPage = (Integer) params.get("curPage");
                String companyCode = params.get("companyCode").toString();
                String type = params.get("type").toString();
                // The service address is read from the shared Cfs119Class singleton on each
                // subscription, and the last argument is always 15.
                String result = new service_cfs_beijing(app.getComm_ip()).getFaultDaliy(companyCode,type,curPage,15);
                switch (result){
                    case ""://网络错误
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty"://无数据
                        subscriber.onError(new Throwable("无数据"));//终止事件运行
                        break;
                    default://有数据,没有异常
                        List<Fault_Daily> lists=new ArrayList<Fault_Daily>();
                        JsonParser parser1 = new JsonParser();
                        // Any other reply must be a JSON array or getAsJsonArray throws, and an
                        // empty array "[]" yields an empty list through onNext rather than the
                        // no-data error.
                        JsonArray array1 = parser1.parse(result).getAsJsonArray();
                        for(JsonElement json1:array1){
                            // Gson fills Fault_Daily fields whose names match the element's keys,
                            // so a key "faultnum" sets faultnum.
                            Fault_Daily model=gson.fromJson(json1,Fault_Daily.class);
                            lists.add(model);
                        }
                        subscriber.onNext(lists);
                        break;
                }

            }
        });
    }


}
