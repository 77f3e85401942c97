/*
 * Fetches per-date inspection figures for the manager view from the remote service and converts
 * the returned JSON array into a list of ManagerInspectDateData objects.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.ManagerInspectDateData;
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

public class GetManagerInspectDateDataBiz {

    /**
     * Creates the BdhService proxy from the shared Retrofit instance, passes map unchanged and
     * emits one list per response. An IO failure while reading the body, malformed JSON, or text
     * that is not an array ends the stream with an error.
     */
    public Observable<List<ManagerInspectDateData>> getData(Map<String, String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getManagerInspectDateData(map)
                .map(responseBody -> {
                    String result = Parse.parseJson(responseBody.string());
                    List<ManagerInspectDateData> mList = new ArrayList<>();
                    // "empty" stands for no rows and gives an empty list. Otherwise each array
                    // element is mapped to one ManagerInspectDateData, keeping the server's order.
                    if (!result.equals("empty")) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            ManagerInspectDateData vo = new Gson().fromJson(element, ManagerInspectDateData.class);
                            mList.add(vo);
                        }
                    }
                    return mList;
                });
    }

}
