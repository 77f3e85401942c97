/*
 * Loads a list of companies from the remote service as an RxJava Observable. On subscription
 * getData passes the short company name held by the Cfs119Class singleton and turns the string
 * reply into an error or a parsed WbCompany list. GetWbCompanyPresenter matches its error texts.
 */
package com.torvato.faultdaily.biz;

import com.torvato.datahandling.request.method.service_cfs_beijing;
import com.torvato.faultdaily.entity.WbCompany;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetWbCompanyBiz implements IGetWbCompanyBiz{
    private Cfs119Class app;
    private Gson gson;
    public GetWbCompanyBiz() {
        app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    @Override
    public Observable<List<WbCompany>> getData() {
        return Observable.create(new Observable.OnSubscribe<List<WbCompany>>() {
            @Override
            public void call(Subscriber<? super List<WbCompany>> subscriber) {
                // Both the address and the short name are read at subscription, so singleton
                // values set before subscribing are the ones used.
                String result = new service_cfs_beijing(app.getComm_ip()).getWbCompany(app.getCi_companySName());
                // The sentinels are compared exactly, so a reply such as "Empty" falls to default
                // and then fails in getAsJsonArray.
                switch (result){
                    case ""://网络错误
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty"://无数据
                        subscriber.onError(new Throwable("无数据"));//终止事件运行
                        break;
                    default://有数据,没有异常
                        List<WbCompany> lists=new ArrayList<WbCompany>();
                        JsonParser parser1 = new JsonParser();
                        // Each array element becomes one WbCompany, and "[]" gives an empty list
                        // through onNext.
                        JsonArray array1 = parser1.parse(result).getAsJsonArray();
                        for(JsonElement json1:array1){
                            WbCompany model=gson.fromJson(json1,WbCompany.class);
                            lists.add(model);
                        }
                        subscriber.onNext(lists);
                        break;
                }

            }
        });
    }
}
