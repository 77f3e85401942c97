/*
 * Fetches per-month inspection figures for the manager view from the remote service and converts
 * the returned JSON array into a list of ManagerInspectMonthData objects.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.ManagerInspectMonthData;
import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetManagerInspectMonthDataBiz {

    /**
     * Builds the BdhService proxy from the shared Retrofit instance and forwards map as the
     * request parameters. Errors thrown while reading, parsing or mapping the body are passed to
     * subscribers as an error signal, not as an empty list.
     */
    public Observable<List<ManagerInspectMonthData>> getData(Map<String, String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getManagerInspectMonthData(map)
                .map(responseBody -> {
                    String result = Parse.parseJson(responseBody.string());
                    List<ManagerInspectMonthData> mList = new ArrayList<>();
                    // Only the exact text "empty" skips parsing. For example, a two-element array
                    // gives a two-item list in the same order.
                    if (!result.equals("empty")) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            ManagerInspectMonthData vo = new Gson().fromJson(element, ManagerInspectMonthData.class);
                            mList.add(vo);
                        }
                    }
                    return mList;
                });
    }
}
