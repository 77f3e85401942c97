/*
 * Loads fire system records for a company and emits them as SysFire objects through an RxJava 1
 * Observable. The optional "companyCode" and "order" entries are read from the map, each
 * defaulting to an empty string. They are sent through a service built on the comm_ip value of the
 * shared Cfs119Class instance.
 */
package com.cyvirix.main.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.entity.SysFire;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetFireSysData implements IGetFireSysData {
    private Cfs119Class app;

    public GetFireSysData() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<SysFire>> getData(Map<String, String> map) {
        return Observable.create((Observable.OnSubscribe<List<SysFire>>) subscriber -> {
            String companyCode = "";
            String order = "";

            // containsKey only guards against an absent key; a key present with a null value
            // passes null on to the service.
            if (map.containsKey("companyCode")) {
                companyCode = map.get("companyCode");
            }
            if (map.containsKey("order")) {
                order = map.get("order");
            }

            String flag = "";
            service_cfsSmart_new service = new service_cfsSmart_new(app.getComm_ip());
            String result = service.getFireSysData(companyCode, order);
            // An empty reply is treated as a network failure and reported with onError; the
            // literal "empty" emits an empty list; any other text must be a JSON array whose
            // elements Gson maps onto SysFire by field name.
            switch (result) {
                case "":
                    flag = "net_err";
                    break;
                case "empty":
                    flag = "empty";
                    break;
            }
            switch (flag) {
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                case "net_err":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    List<SysFire> list = new ArrayList<>();
                    for (JsonElement i : array) {
                        list.add(new Gson().fromJson(i, SysFire.class));
                    }
                    subscriber.onNext(list);
                    break;

            }

        });
    }
}
