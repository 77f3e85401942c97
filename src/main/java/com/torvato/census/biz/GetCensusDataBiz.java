/*
 * Requests one page of company records, 15 per page, filtered by a keyword and two optional
 * filters, and emits them as a list. The account and password sent with the request come from the
 * shared app singleton, not from the map.
 */
package com.torvato.census.biz;

import com.torvato.census.entity.Z_CompanyInfo;
import com.torvato.datahandling.request.method.service_znxc;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetCensusDataBiz implements IGetCensusDataBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<Z_CompanyInfo>> getData(Map<String, Object> map) {
        return Observable.create(subscriber -> {
            // curPage must be present and hold an Integer, and keyword must be present; a missing
            // or differently typed value throws before any request is made.
            int curpage = (int) map.get("curPage");
            String keyword = map.get("keyword").toString();
            String zd = "";
            String fhjd = "";
            // zd and fhjd are optional and fall back to empty strings.
            if (map.containsKey("zd")) {
                zd = map.get("zd").toString();
            }
            if (map.containsKey("fhjd")) {
                fhjd = map.get("fhjd").toString();
            }
            String s = new service_znxc(app.getComm_ip()).getCompanyInfo(app.getUi_userAccount(),
                    app.getUi_userPwd(), keyword, zd, fhjd, curpage, 15);
            // Example: curPage 2 with keyword "park" and no filters requests page 2 with 15 rows
            // and two empty filters; a reply of "empty" or "" becomes an error, not an empty list.
            switch (s) {
                case "empty":
                    subscriber.onError(new Throwable("无数据"));
                    break;
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    List<Z_CompanyInfo> l = new ArrayList<>();
                    JsonArray array = new JsonParser().parse(s).getAsJsonArray();
                    for (JsonElement element : array) {
                        Z_CompanyInfo data = new Gson().fromJson(element, Z_CompanyInfo.class);
                        l.add(data);
                    }
                    subscriber.onNext(l);
                    break;
            }
        });
    }
}
