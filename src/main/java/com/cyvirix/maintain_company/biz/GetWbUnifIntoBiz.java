/*
 * Fetches per-unit fault counts for the logged-in account over a date range and emits them as a
 * list of Wb_UnitInfo from an RxJava 1 Observable. The dates come from params and the account from
 * the Cfs119Class instance in the app field. All three go to getUnitFaultNum when the Observable
 * is subscribed. Replies follow the usual rule: an empty string goes to onError, "empty" gives an
 * empty list, and anything else is parsed as a JSON array.
 */
package com.cyvirix.maintain_company.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.service.Service_Cfs_Wb;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetWbUnifIntoBiz implements IGetWbUnifIntoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<Wb_UnitInfo>> getData(final Map<String, String> params) {
        Observable<List<Wb_UnitInfo>> followData = Observable.create(new Observable.OnSubscribe<List<Wb_UnitInfo>>() {
            @Override
            public void call(Subscriber<? super List<Wb_UnitInfo>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                // startDate and endDate are both optional; a missing one is sent as an empty
                // string.
                String start = params.containsKey("startDate") ? params.get("startDate") : "";
                String end = params.containsKey("endDate") ? params.get("endDate") : "";
                // Read at subscription time, not at construction, so each subscription sends the
                // account value held at that moment.
                String user_id = app.getUi_userAccount();
                String resultStr= service_cfs_wb.getUnitFaultNum(user_id,start,end);
                List<Wb_UnitInfo> list;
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
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        // One Wb_UnitInfo is produced per array element, kept in reply order.
                        for (JsonElement aJsonArray : jsonArray) {
                            Wb_UnitInfo info = new Gson().fromJson(aJsonArray, Wb_UnitInfo.class);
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
