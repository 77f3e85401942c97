/*
 * Fetches the app's online-login statistics for the account and password held in the shared
 * Cfs119Class instance, and exposes them as an RxJava Observable. Nothing is requested until
 * something subscribes; the call then runs on the subscribing thread. The raw text reply is
 * checked against three fixed replies, each turned into onError with a message, and any other
 * reply is decoded as a JSON array into one list of Login_Data.
 */
package com.torvato.login_statistics.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.login_statistics.entity.Login_Data;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetLoginDataBiz implements IGetLoginDataBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<Login_Data>> getData() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<Login_Data>>() {
            @Override
            public void call(final Subscriber<? super List<Login_Data>> subscriber) {
                // This blocks the current thread, and the credentials are read from the singleton
                // at subscribe time, so they must already be set.
                String res = new  service_cfs_zhaotong().getAppOnlineStatistics(app.getUi_userAccount(), app.getUi_userPwd());
                switch (res){
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "此用户不存在":
                        subscriber.onError(new Throwable("此用户不存在"));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        List<Login_Data> login_dataList = new ArrayList<>();
                        JsonParser parser = new JsonParser();
                        // Any reply other than the three sentinels must parse as a JSON array, or
                        // parsing throws here.
                        JsonArray jsonArray = parser.parse(res).getAsJsonArray();
                        Gson gson = new Gson();
                        for (JsonElement element : jsonArray) {
                            Login_Data login_data = gson.fromJson(element, Login_Data.class);
                            login_dataList.add(login_data);
                        }
                        // The whole list is emitted once, and no onCompleted follows, so
                        // subscribers get either one list or one error.
                        subscriber.onNext(login_dataList);
                        break;
                }

            }
        });
        return observable;
    }
}
