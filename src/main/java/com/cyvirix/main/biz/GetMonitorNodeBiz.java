/*
 * Loads monitor nodes for an area number and emits them as Node objects through an RxJava 1
 * Observable. It is the only loader here that calls service_business, built with no arguments. It
 * follows the same reply convention: an empty string means network error, "empty" means no nodes,
 * and other text is a JSON array.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.Node;
import com.cyvirix.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetMonitorNodeBiz implements IGetMonitorNodeBiz {
    @Override
    public Observable<List<Node>> getData(String areaNumber) {
        return Observable.create((Observable.OnSubscribe<List<Node>>) subscriber -> {
            String flag = "";
            service_business service = new service_business();
            String result =  service.getMonitorNodeInfo(areaNumber);
            switch (result){
                case "":
                    flag="net_err";
                    break;
                case  "empty":
                    flag = "empty";
                    break;
            }
            switch (flag){
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                case "net_err":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    List<Node>  list = new ArrayList<>();
                    for(JsonElement i:array) {
                        // Gson maps each element onto Node by field name; JSON fields with no
                        // matching field are ignored.
                        list.add(new Gson().fromJson(i, Node.class));
                    }
                    subscriber.onNext(list);
                    break;

            }

        });
    }
}
