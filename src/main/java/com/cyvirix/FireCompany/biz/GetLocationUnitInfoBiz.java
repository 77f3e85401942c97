/*
 * Fetches one page of unit records matching optional filters and emits them as a list of
 * LocationUnitInfo through a lazy Observable. The service's raw reply picks the outcome: an empty
 * string becomes an error, the literal "empty" becomes an empty list, and anything else is read as
 * a JSON array, one Gson-mapped object per element.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.LocationUnitInfo;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetLocationUnitInfoBiz implements IGetLocationUnitInfoBiz
{
    @Override
    public Observable<List<LocationUnitInfo>> getData(Map<String, Object> stringObjectMap)
    {
        // Nothing runs until subscription, and each new subscriber triggers its own request on the
        // thread that subscribes.
        return Observable.create(subscriber ->
        {
            // Absent keys fall back to "", so {"street":"X","curPage":"2"} asks for street X, page
            // 2, with every other filter empty.
            String Location = stringObjectMap.containsKey("location") ? stringObjectMap.get("location").toString() : "";
            String Street = stringObjectMap.containsKey("street") ? stringObjectMap.get("street").toString() : "";
            String Unit_Type = stringObjectMap.containsKey("unit_type") ? stringObjectMap.get("unit_type").toString() : "";
            String Alarm_type = stringObjectMap.containsKey("alarm_type") ? stringObjectMap.get("alarm_type").toString() : "";
            String Order_by = stringObjectMap.containsKey("order_by") ? stringObjectMap.get("order_by").toString() : "";
            String Keywords = stringObjectMap.containsKey("keyword") ? stringObjectMap.get("keyword").toString() : "";
            // Parsing the toString form accepts both "3" and the Integer 3; a non-numeric value
            // throws NumberFormatException, and an absent curPage means page 0.
            int CurPage = stringObjectMap.containsKey("curPage") ? Integer.parseInt(stringObjectMap.get("curPage").toString()) : 0;
            // The last argument fixes the page size at 10 for every request.
            String mResultStr = new Service_Fire_Company().getLocationUnitInfo(Location, Street, Unit_Type, Alarm_type, Order_by, Keywords, CurPage, 10);
            switch (mResultStr)
            {
                case ""://网络异常
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                {
                    List<LocationUnitInfo> dataList = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    for(JsonElement element : parser.parse(mResultStr).getAsJsonArray())
                        dataList.add(new Gson().fromJson(element, LocationUnitInfo.class));
                    subscriber.onNext(dataList);
                }
            }
        });
    }
}
