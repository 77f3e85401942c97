/*
 * Loads the evaluation records for one maintenance task through Service_Cfs_Wb and emits them as a
 * single list. The list comes from an RxJava 1 Observable that getData builds and that runs on
 * subscription. The reply string is read as in the sibling biz classes: empty means failure,
 * "empty" means no records, and anything else is a JSON array of CFS_WB_evaluate.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_evaluate;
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

public class GetCFS_WB_evaluateBiz implements IGetCFS_WB_evaluateBiz{
    @Override
    public Observable<List<CFS_WB_evaluate>> getData(final Map<String, String> params) {
        Observable<List<CFS_WB_evaluate>> followData = Observable.create(new Observable.OnSubscribe<List<CFS_WB_evaluate>>() {
            @Override
            public void call(Subscriber<? super List<CFS_WB_evaluate>> subscriber) {
                final Service_Cfs_Wb service_cfs_wb = new Service_Cfs_Wb();
                // Unlike the paging biz classes, a missing task_id key is not defaulted to an
                // empty string. Map.get returns null, and that null is passed to getWbEvaluate.
                String task_id = params.get("task_id");
                String resultStr= service_cfs_wb.getWbEvaluate(task_id);
                List<CFS_WB_evaluate> list;
                // Switching on a String throws NullPointerException if the service returns null.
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
                        for (JsonElement aJsonArray : jsonArray) {
                            CFS_WB_evaluate info = new Gson().fromJson(aJsonArray, CFS_WB_evaluate.class);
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
