/*
 * Loads one page of fire-danger records, appends it to a list the caller passes in, and emits that
 * same list. The create step sends the checkout service the user, task and content filters from
 * params and the page number from "curPage". It also sends a fixed page size of 15, the company
 * code from the singleton and an optional "type". The map step parses the JSON array and appends
 * the new rows, so repeated calls with the same list build up a paged list.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.FireDanger;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 获取隐患数据
 */


public class GetDangerBiz implements IGetDangerBiz {
    private Cfs119Class app;

    public GetDangerBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<FireDanger>> getDanger(final List<FireDanger> list, final Map<String, String> params) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // "type" may be absent and is then sent as ""; "curPage" must be present and parse
                // as an integer.
                String type = params.containsKey("type") ? params.get("type") : "";
                String json = new service_checkout(app.getComm_ip())
                        .getCFS_F_fd(
                                params.get("ck_uid"),
                                params.get("t_uid"),
                                params.get("fd_content"),
                                Integer.parseInt(params.get("curPage")),
                                15,
                                app.getCi_companyCode(),
                                type
                        );
                // Only a null reply counts as failure here; an empty string goes on to the parser.
                if (json != null) {
                    subscriber.onNext(json);
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
        }).map(new Func1<String, List<FireDanger>>() {
            @Override
            public List<FireDanger> call(String json) {
                Gson gson = new Gson();
                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                List<FireDanger> list2 = new ArrayList<>();
                for (JsonElement element : jsonArray) {
                    FireDanger fireDanger = gson.fromJson(element, FireDanger.class);
                    list2.add(fireDanger);
                }
                // The caller's list changes in place: a list of 15 rows plus a second page of 15
                // becomes 30 rows, and an empty page leaves it as it was.
                if (list2.size() > 0) {
                    list.addAll(list2);
                }
                return list;
            }
        });
    }
}
