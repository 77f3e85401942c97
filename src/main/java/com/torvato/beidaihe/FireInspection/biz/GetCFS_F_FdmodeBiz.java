/*
 * Fetches a list of CFS_F_fdmode records from service_cfs_jx, using the server address, account
 * and password held by the Cfs119Class singleton, and wraps the request in an RxJava Observable.
 * Nothing runs until a subscriber arrives. Each subscription repeats the request on the
 * subscribing thread, parses the reply as a JSON array, and emits the whole list once followed by
 * completion.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.entity.CFS_F_fdmode;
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

public class GetCFS_F_FdmodeBiz implements IGetCFS_F_FdmodeBiz {

    /**
     * Singleton that supplies the server address and credentials; its getters are read again on
     * each subscription.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<CFS_F_fdmode>> getModeData() {
        return Observable.create(new Observable.OnSubscribe<List<CFS_F_fdmode>>() {
            @Override
            public void call(Subscriber<? super List<CFS_F_fdmode>> subscriber) {
                String result = new service_cfs_jx(app.getComm_ip()).getCFS_JX_fdmode(app.getUi_userAccount(), app.getUi_userPwd());
                // A null or empty reply goes to onError; any other text must be a JSON array, or
                // getAsJsonArray throws.
                if (result != null && !"".equals(result)) {
                    List<CFS_F_fdmode> lists = new ArrayList<>();
                    Gson gson = new Gson();
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement element : array) {
                        CFS_F_fdmode info = gson.fromJson(element, CFS_F_fdmode.class);
                        lists.add(info);
                    }
                    subscriber.onNext(lists);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
        });
    }
}
