/*
 * Loads one page of CFS_JX_Unit records, fifteen per page, from getCFS_companyInfo on
 * service_cfs_jx, filtered by string criteria and a page number taken from a map. Each
 * subscription first resets every filter field to empty, then copies in the values whose keys the
 * map contains. This lets one instance serve different searches without the filters of earlier
 * searches carrying over. The reply is parsed as a JSON array and the list is emitted through the
 * subscriber. A null reply or the literal anyType{} becomes an error.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：获取单位数据
 */

public class GetMiniUnitDataBiz implements IGetMiniUnitDataBiz {

    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * These fields live on the instance but are reset at the start of each subscription, so they
     * hold only the values of the request being built.
     */
    private String companyCode;
    private String fd_level;
    private String village;
    private String keyword;
    private String userAccount;
    private String key;
    private String value;
    private String date;
    private String police;
    private String fdKey;
    private String fdValue;
    private String unitType;
    private String jctype;
    private String startDate;
    private String endDate;
    @Override
    public Observable<List<CFS_JX_Unit>> getMiniData(final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_JX_Unit>>() {
            @Override
            public void call(Subscriber<? super List<CFS_JX_Unit>> subscriber) {
                // The reset comes before the map is read; without it, a key omitted from this map
                // would keep the value of a previous search on the same instance.
                companyCode = "";
                fd_level="";
                village = "";
                keyword = "";
                userAccount = "";
                key = "";
                value = "";
                date = "";
                police = "";
                fdKey = "";
                fdValue = "";
                unitType = "";
                jctype = "";
                startDate = "";
                endDate = "";
                if (map.containsKey("companyCode")){
                    // Values pass through toString, so a non-string value such as a number is sent
                    // as its text, and a null value under a present key throws.
                    companyCode = map.get("companyCode").toString();
                }
                if (map.containsKey("fd_level")){
                    fd_level = map.get("fd_level").toString();
                }
                if (map.containsKey("village")) {
                    village = map.get("village").toString();
                }
                if (map.containsKey("police")) {
                    police = map.get("police").toString();
                }
                if (map.containsKey("keyword")) {
                    keyword = map.get("keyword").toString();
                }
                if (map.containsKey("userAccount")) {
                    userAccount = map.get("userAccount").toString();
                }
                if (map.containsKey("date")) {
                    date = map.get("date").toString();
                }
                if (map.containsKey("startDate")) {
                    startDate = map.get("startDate").toString();
                }
                if (map.containsKey("endDate")) {
                    endDate = map.get("endDate").toString();
                }
                if (map.containsKey("key")) {
                    key = map.get("key").toString();
                }
                if (map.containsKey("value")) {
                    value = map.get("value").toString();
                }
                if (map.containsKey("fdKey")) {
                    fdKey = map.get("fdKey").toString();
                }
                if (map.containsKey("fdValue")) {
                    fdValue = map.get("fdValue").toString();
                }
                if (map.containsKey("unitType")) {
                    unitType = map.get("unitType").toString();
                }
                if (map.containsKey("jctype")) {
                    jctype = map.get("jctype").toString();
                }
                int curPage = 0;
                if (map.containsKey("curPage")) {
                    // The cast unboxes an Integer, so the value must be an Integer; a missing key
                    // means the first page, 0.
                    curPage = (int) map.get("curPage");
                }
                // The argument order differs from the order in which the map is read: police
                // follows village directly, and the page size 15 comes after curPage.
                String result = new service_cfs_jx(app.getComm_ip()).getCFS_companyInfo(companyCode, fd_level, village, police, keyword, unitType, userAccount, key, value, fdKey, fdValue, startDate, endDate, jctype, curPage, 15);
                if (result != null && !"anyType{}".equals(result)) {
                    List<CFS_JX_Unit> lists = new ArrayList<>();
                    Gson gson = new Gson();
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement element : array) {
                        CFS_JX_Unit info = gson.fromJson(element, CFS_JX_Unit.class);
                        lists.add(info);
                    }
                    subscriber.onNext(lists);
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
        });
    }
}
