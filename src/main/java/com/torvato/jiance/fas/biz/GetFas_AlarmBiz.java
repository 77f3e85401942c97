/*
 * Builds an Observable that, on each subscription, requests one page of alarm records from the
 * service at the app's address, using the account and password held by the Cfs119Class singleton.
 * It parses the JSON array reply into CFS_Fas_AlarmInfo objects, emits that list once and
 * completes. An anyType{} reply yields an empty list, while a null or empty reply ends in onError.
 */
package com.torvato.jiance.fas.biz;

import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetFas_AlarmBiz implements IGetFas_AlarmBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    private Gson gson =new Gson();
    @Override
    public Observable<List<CFS_Fas_AlarmInfo>> getData(Map<String, Object> map) {
        return Observable.create(subscriber -> {

            // The page defaults to 0 when absent; when present the value must be an Integer, or
            // the cast throws ClassCastException. Each request asks for 15 records.
            int curPage=0;
            if(map.containsKey("curPage")){
                curPage = (int) map.get("curPage");
            }

            service_znjj service_znjj = new service_znjj(app.getComm_ip());
            String result = service_znjj.getFas_Alarm(
                    app.getUi_userAccount(),
                    app.getUi_userPwd(),
                    curPage,
                    15);
            // anyType{} is treated as a page with no records, whereas null or empty means the call
            // failed.
            if (result == null || "".equals(result) || "anyType{}".equals(result)) {
                if("anyType{}".equals(result)){
                    subscriber.onNext(new ArrayList<>());
                    subscriber.onCompleted();
                }else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            } else {
                JsonArray asJsonArray = new JsonParser().parse(result).getAsJsonArray();
                List<CFS_Fas_AlarmInfo> list = new ArrayList<>();
                // Gson decodes each array element separately into one record, and the list keeps
                // the reply's order.
                for (JsonElement alarm : asJsonArray) {
                    CFS_Fas_AlarmInfo cfs_fas_alarmInfo = gson.fromJson(alarm,CFS_Fas_AlarmInfo.class);
                    list.add(cfs_fas_alarmInfo);
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });


    }
}
