/*
 * Fetches the detail records of date tasks from the remote service and converts the returned JSON
 * array into a list of DateTaskDetail objects.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.DateTaskDetail;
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

public class GetDateTaskDetailsBiz {

    /**
     * Creates the BdhService proxy from the shared Retrofit instance and forwards map as-is.
     * Reading, JSON parsing and Gson mapping all run inside map, so a failure in any of them ends
     * the stream with an error.
     */
    public Observable<List<DateTaskDetail>> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getDateTaskDetails(map)
                .map(responseBody -> {
                    String result = Parse.parseJson( responseBody.string());
                    List<DateTaskDetail> mList = new ArrayList<>();
                    // An "empty" result gives an empty list rather than an error; otherwise each
                    // array element becomes one DateTaskDetail in array order.
                    if (!result.equals("empty")) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            DateTaskDetail vo = new Gson().fromJson(element, DateTaskDetail.class);
                            mList.add(vo);
                        }
                    }
                    return mList;
                });
    }
}
