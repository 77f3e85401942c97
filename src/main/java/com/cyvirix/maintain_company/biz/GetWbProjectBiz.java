/*
 * Loads the projects linked to the logged-in account and emits them as a list of WbProject from an
 * RxJava 1 Observable. When the Observable is subscribed, the account is taken from the
 * Cfs119Class instance in the app field and passed to getWbProjectData. The reply is then
 * classified as an error, an empty list or a JSON array.
 */
package com.cyvirix.maintain_company.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.service.Service_Cfs_Wb;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 功能：项目模块的biz
 */

public class GetWbProjectBiz implements IGetWbProjectBiz {
    /**
     * Fetched once when the biz object is created. getData takes no parameters, so the account
     * read through this field is its only input.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<WbProject>> getData() {
        Observable<List<WbProject>> followData = Observable.create(new Observable.OnSubscribe<List<WbProject>>() {
            @Override
            public void call(Subscriber<? super List<WbProject>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                String user_id= app.getUi_userAccount();
                String resultStr= service_cfs_wb.getWbProjectData(user_id);
                List<WbProject> list;
                switch (resultStr) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        list = new ArrayList<>();
                        subscriber.onNext(list);
                        break;
                    default:
                        list = new ArrayList<>();
                        // Gson maps each array element to one WbProject, kept in reply order.
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        for (JsonElement aJsonArray : jsonArray) {
                            WbProject info = new Gson().fromJson(aJsonArray, WbProject.class);
                            list.add(info);
                        }
                        subscriber.onNext(list);
                        break;
                }
            }
        });
        return followData;
    }
}
