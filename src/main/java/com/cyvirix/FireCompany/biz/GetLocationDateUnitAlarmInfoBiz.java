/*
 * Builds one page of a multi-type list of units alarming on a date within a street, with pages of
 * fifty. On page 1, the caller's count object heads the list as item type 0, followed by a type 2
 * row when unit data came back. Each unit then follows as a type 1 UnitAlarmCount. A network
 * failure and an "empty" response both produce no error, and a list is emitted in every case.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.LocationDate;
import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.cyvirix.FireCompany.entity.UnitAlarmCount;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetLocationDateUnitAlarmInfoBiz implements IGetLocationDateUnitAlarmInfoBiz {
    @Override
    public Observable<List<LocationDate>> getData(Map<String, Object> params) {
        return Observable.create((Observable.OnSubscribe<List<LocationDate>>) e -> {
            String date = "", street = "";
            int curPage = 0;
            LocationDateAlarmCount locationDateAlarmCount = null;
            if (params.containsKey("date")) date = params.get("date").toString();
            if (params.containsKey("street")) street = params.get("street").toString();
            if (params.containsKey("curPage")) curPage = (int) params.get("curPage");
            // Page 1 requires a "count" entry, because setItem_type is called on it below.
            if (params.containsKey("count")) locationDateAlarmCount = (LocationDateAlarmCount) params.get("count");
            String response = new Service_Fire_Company().getLocationDateUnitAlarmInfo(date, street, curPage, 50);
            List<LocationDate> list = new ArrayList<>();
            // The summary row is added before the response is checked, so page 1 shows it even
            // when no units are returned.
            if (curPage == 1) {
                locationDateAlarmCount.setItem_type(0);
                list.add(locationDateAlarmCount);
            }
            // Both sentinel responses skip parsing, leaving only what was added above.
            switch (response) {
                case "":
                    break;
                case "empty":
                    break;
                default:
                    if (curPage == 1) {
                        // This LocationDate carries no data beyond its view type and is added only
                        // on page 1 when unit rows follow.
                        LocationDate temp_data = new LocationDate();
                        temp_data.setItem_type(2);
                        list.add(temp_data);
                    }
                    JsonArray jsonArray = new JsonParser().parse(response).getAsJsonArray();
                    for (JsonElement element : jsonArray) {
                        UnitAlarmCount unitAlarm = new Gson().fromJson(element, UnitAlarmCount.class);
                        unitAlarm.setItem_type(1);
                        list.add(unitAlarm);
                    }
                    break;
            }
            // Emitting after the switch means every path, including failed fetches, delivers a
            // list.
            e.onNext(list);
        });
    }
}
