/*
 * Fetches the unit list for the logged-in account: each subscription calls the remote service with
 * the stored address, account and password, then turns the reply into an error, an empty list or a
 * list of maps.
 */
package com.cyvirix.setting.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetUnitInfoBiz implements IGetUnitInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<Map<String, String>>> getData() {
        return Observable.create((Observable.OnSubscribe<List<Map<String, String>>>) subscriber -> {
            // The reply comes back synchronously as a string, which is why the presenter
            // subscribes on an IO thread.
            String info = new service_cfsSmart_new(app.getComm_ip()).getUnitInfo(app.getUi_userAccount(),app.getUi_userPwd());
            switch (info) {
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                // The literal reply "empty" yields an empty list, not an error.
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                    List<Map<String, String>> units = new ArrayList<>();
                    // Any other reply is parsed as a JSON array, with one map per element.
                    JsonArray array = new JsonParser().parse(info).getAsJsonArray();
                    for (JsonElement element : array) {
                        units.add(new Gson().fromJson(element, HashMap.class));
                    }
                    subscriber.onNext(units);
                    break;
            }
        });
    }

}
