/*
 * Fetches check records for a user and time range, then groups them by floor and seat. getList
 * reads four optional params keys and calls getCheckMark. It parses the reply into CheckPoints and
 * signals onError with separate messages for a null or empty reply and for an empty array.
 * getmData flatMaps that list into getMaps, which builds one map per distinct "floor seat" key.
 * Group order follows HashSet iteration, so it need not match the order in which points arrived.
 */
package com.torvato.patrol.biz;

import com.torvato.datahandling.request.method.service_checkout;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CheckPoint;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 获取巡查数据
 */


public class GetCheckRecordBiz implements IGetCheckRecordBiz {
    private Cfs119Class app;

    public GetCheckRecordBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<Map<String, Object>>> getmData(Map<String, Object> params) {
        return getList(params)
                .flatMap(new Func1<List<CheckPoint>, Observable<List<Map<String, Object>>>>() {
                    @Override
                    public Observable<List<Map<String, Object>>> call(List<CheckPoint> list) {
                        return getMaps(list);

                    }
                });
    }


    // Groups the points by "floor seat" into maps with keys "name" and "list"
    private Observable<List<Map<String, Object>>> getMaps(List<CheckPoint> list) {

        // Keys join floor and seat with one space, and Java string concatenation turns a null
        // floor or seat into the text "null".
        List<String> strs = new ArrayList<>();
        for (CheckPoint checkPoint : list) {
            strs.add(checkPoint.getCk_floor() + " " + checkPoint.getCk_seat());
        }
        // The HashSet drops duplicate keys; for example, points keyed "2 A", "2 A" and "3 B" leave
        // two keys, in hash order.
        HashSet<String> h = new HashSet<>(strs);
        strs.clear();
        strs.addAll(h);
        List<List<CheckPoint>> lists = new ArrayList<>();
        // Each key rescans the whole list, so work grows with keys times points; within a group,
        // points keep their received order.
        for (String str : strs) {
            List<CheckPoint> list_temp = new ArrayList<>();
            for (CheckPoint checkPoint : list) {
                if (str.equals(checkPoint.getCk_floor() + " " + checkPoint.getCk_seat())) {
                    list_temp.add(checkPoint);
                }
            }
            lists.add(list_temp);
        }
        List<Map<String, Object>> maps = new ArrayList<>();
        // strs and lists share one index order, which keeps each "name" paired with its own
        // points.
        for (int i = 0; i < lists.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", strs.get(i));
            map.put("list", lists.get(i));
            maps.add(map);
        }

        return Observable.just(maps);


    }


    private Observable<List<CheckPoint>> getList(Map<String, Object> params) {

        return Observable.create(new Observable.OnSubscribe<List<CheckPoint>>() {
            @Override
            public void call(Subscriber<? super List<CheckPoint>> subscriber) {
                String userid;
                String dtime;
                String etime;
                String type;
                // A missing key defaults to an empty string; a present value is converted with
                // toString.
                userid = params.containsKey("p_ck_uid") ? params.get("p_ck_uid").toString() : "";
                dtime = params.containsKey("dtime") ? params.get("dtime").toString() : "";
                etime = params.containsKey("endtime") ? params.get("endtime").toString() : "";
                type = params.containsKey("content") ? params.get("content").toString() : "";
                String json = new service_checkout(app.getComm_ip()).getCheckMark(userid, dtime, etime, type);
                if (json != null && !"".equals(json)) {
                    Gson gson = new Gson();
                    JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                    List<CheckPoint> list = new ArrayList<>();
                    for (JsonElement element : jsonArray) {
                        CheckPoint checkPoint = gson.fromJson(element, CheckPoint.class);
                        list.add(checkPoint);
                    }
                    // An array with no elements goes to onError, so this path never emits an empty
                    // list.
                    if (list.size() > 0) {
                        subscriber.onNext(list);
                    } else {
                        subscriber.onError(new Throwable("无数据"));
                    }
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }

            }
        });
    }

}
