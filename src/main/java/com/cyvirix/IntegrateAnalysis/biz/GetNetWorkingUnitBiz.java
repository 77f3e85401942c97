/*
 * Wraps a blocking web service request in an Observable that emits the networked units for a
 * street id. The request runs each time a subscriber subscribes, on the subscribing thread unless
 * a scheduler is applied. The raw reply falls into three cases: an empty string gives an error,
 * "empty" gives an empty list, and anything else is parsed as a JSON array of units.
 */
package com.cyvirix.IntegrateAnalysis.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.IntegrateAnalysis.entity.NetWorkingUnit;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GetNetWorkingUnitBiz implements IGetNetWorkingUnitBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<List<NetWorkingUnit>> getData(final String streetId) {
        return Observable.create(new Observable.OnSubscribe<List<NetWorkingUnit>>() {
            @Override
            public void call(Subscriber<? super List<NetWorkingUnit>> subscriber) {
                // The service address comes from the shared app instance, so it is read at
                // subscribe time, not when the Observable is created.
                String result = new service_cfsSmart_new(app.getComm_ip())
                    .getNetWrokingUnit(streetId);
                switch (result){
                    // An empty reply is reported as a network failure through onError, and no list
                    // is emitted.
                    case "":
                        subscriber.onError(new Throwable( "网络错误"));
                        break;
                    case "empty":
                        // The "empty" sentinel means no units, so subscribers get an empty list
                        // rather than an error.
                        subscriber.onNext(new ArrayList<>());
                        break;
                    default:
                        JsonParser parser = new JsonParser();
                        // Any other reply has to be a JSON array; for example "[{..},{..}]" yields
                        // two elements and a two-item list.
                        JsonArray array = parser.parse(result).getAsJsonArray();
                        List<NetWorkingUnit>list=new ArrayList<>();
                        for (JsonElement company : array) {
                            // Each array element is mapped separately onto NetWorkingUnit, and the
                            // list keeps the array order.
                            NetWorkingUnit userInfo = new Gson().fromJson(company, NetWorkingUnit.class);
                            list.add(userInfo);
                        }
                        subscriber.onNext(list);
                }
            }
        });
    }
}
