/*
 * Requests one page of alarm records for a company from the remote service and turns the JSON
 * reply into AlarmInfo objects for a subscriber. The map holds mixed value types, so the company
 * code is read with toString and the page with a cast. An empty reply is an error, the literal
 * empty gives an empty list, and any other reply is parsed element by element as a JSON array.
 */
package com.cyvirix.dev_analysis.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetElseAlarmInfoBiz implements IGetElseAlarmInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<AlarmInfo>> getData(Map<String, Object> map) {
        return Observable.create(observable -> {
            String companyCode = "";
            if (map.containsKey("companyCode")) {
                companyCode= map.get("companyCode").toString();
            }
            int index=0;
            if (map.containsKey("curPage")) {
                // curPage must hold an Integer; any other type throws ClassCastException on
                // subscription. When the key is absent, the page defaults to 0.
                index= (Integer) map.get("curPage");
            }

            // The page size is fixed at 15, so curPage 2 sends 2 and 15 along with the company
            // code.
            String result = new service_cfsSmart_new(app.getComm_ip()).getElseAlarmInfo(companyCode,index,15);
            List<AlarmInfo> list=new ArrayList<>();
            switch (result){
                case "":
                    observable.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    observable.onNext(list);
                    break;
                default:
                    JsonArray asJsonArray = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement jsonElement : asJsonArray) {
                        AlarmInfo statistics = new Gson().fromJson(jsonElement, AlarmInfo.class);
                        list.add(statistics);
                    }
                    observable.onNext(list);
                    break;
            }
        });
    }


}
