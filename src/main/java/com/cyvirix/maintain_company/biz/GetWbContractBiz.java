/*
 * Loads the maintenance contracts of one project through Service_Cfs_Wb and emits them as a list
 * of WbContract from an RxJava 1 Observable. The Observable runs the request afresh on each
 * subscription. Only the project_id key of params is read, and when it is absent an empty string
 * is sent.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.WbContract;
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

public class GetWbContractBiz implements IGetWbContractBiz {
    @Override
    public Observable<List<WbContract>> getData(final Map<String, String> params) {
        Observable<List<WbContract>> followData = Observable.create(new Observable.OnSubscribe<List<WbContract>>() {
            @Override
            public void call(Subscriber<? super List<WbContract>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                String project_id = params.containsKey("project_id") ? params.get("project_id") : "";
                String resultStr= service_cfs_wb.getWbContract(project_id);
                List<WbContract> list;
                // An empty reply means failure and reaches the subscriber as onError with 网络错误.
                // "empty" is a successful query with no rows and is emitted as an empty list.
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
                        // Malformed JSON or a non-array top level throws from the parser instead
                        // of producing a partial list.
                        JsonArray jsonArray = new JsonParser().parse(resultStr).getAsJsonArray();
                        for (JsonElement aJsonArray : jsonArray) {
                            WbContract info = new Gson().fromJson(aJsonArray, WbContract.class);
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
