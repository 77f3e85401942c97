/*
 * Requests the base user records for a company code and emits them as a list of UserBaseInfo
 * through an Observable. The service address is the comm IP of the Cfs119Class singleton held in
 * the app field, and that IP is read again on each subscription. The request runs inside the
 * OnSubscribe callback, on the subscribing thread.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.entity.UserBaseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetUserBaseInfoBiz implements IGetUserBaseInfoBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<UserBaseInfo>> getData(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<List<UserBaseInfo>>() {
            @Override
            public void call(Subscriber<? super List<UserBaseInfo>> subscriber) {
                // A missing companyCode sends an empty code to the service instead of failing
                // before the request.
                String companyCode = params.containsKey("companyCode") ? params.get("companyCode") : "";
                String response = new service_cfsSmart_new(app.getComm_ip()).getUserBaseInfo(companyCode);
                List<UserBaseInfo> list = new ArrayList<>();
                switch (response) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    // A server answer of "empty" yields an empty list, while an empty string goes
                    // to onError instead.
                    case "empty":
                        subscriber.onNext(list);
                        break;
                    default:
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(response).getAsJsonArray();
                        for (JsonElement element : array) {
                            UserBaseInfo info = new Gson().fromJson(element, UserBaseInfo.class);
                            list.add(info);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
    }
}
