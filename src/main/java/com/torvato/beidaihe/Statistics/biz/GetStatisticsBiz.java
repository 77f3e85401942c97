/*
 * Fetches statistic groups for a location and query type on subscription and emits them as
 * CFS_JX_collect records. The year sent is the current year, or the previous year for certain
 * accounts. The area, police and unitType fields are reset to empty and then filled from the map
 * on each subscription. They therefore hold the filters of the latest subscription and are shared
 * by all subscriptions on one instance.
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.entity.CFS_JX_collect;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetStatisticsBiz implements IGetCountBiz {
    private Cfs119Class app;
    /**
     * These fields are written inside the subscription lambda, not in the constructor, so they are
     * only meaningful after a subscription has run.
     */
    private String area,police,unitType;

    public GetStatisticsBiz() {
        this.app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<List<CFS_JX_collect>> getStatisticsData(Map<String,Object> map) {
        return Observable.create(subscriber -> {
            area="";
            police="";
            unitType="";
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(System.currentTimeMillis()));
            // For the two account names listed here, the year moves back by one, so year N becomes
            // N-1.
            if (app.getUi_userAccount().equals("account001") || app.getUi_userAccount().equals("account002")) {
                c.add(Calendar.YEAR, -1);
            }
            String year = c.get(Calendar.YEAR) + "";
            // Optional filters are converted with toString, so a present key with a null value
            // throws NullPointerException.
            if(map.containsKey("area")){
                area= map.get("area").toString();
            }
            if(map.containsKey("police")){
                police= map.get("police").toString();
            }
            if(map.containsKey("unitType")){
                unitType= map.get("unitType").toString();
            }
            // location and queryType are required: if either is absent, map.get returns null and
            // toString throws NullPointerException.
            String result =new service_cfs_jx(app.getComm_ip()).statisticsCFS_JX(map.get("location").toString(),area,police,unitType,map.get("queryType").toString(),year);
            // A null reply is a network error, and the literal anyType{} reply means no data and
            // yields an empty list. Any other reply is parsed as a JSON array of groups.
            if (result != null && !"anyType{}".equals(result)) {
                List<CFS_JX_collect> collect_list=new ArrayList<>();
                JsonParser parser = new JsonParser();
                JsonArray jsonArray = parser.parse(result).getAsJsonArray();
                for(JsonElement jsonElement:jsonArray){
                    Gson gson=new Gson();
                    CFS_JX_collect collect=gson.fromJson(jsonElement,CFS_JX_collect.class);
                    collect_list.add(collect);
                }
                subscriber.onNext(collect_list);
            } else if ("anyType{}".equals(result)) {
                subscriber.onNext(new ArrayList<>());
            } else {
                subscriber.onError(new Throwable("网络错误!"));
            }
        });
    }
}
