/*
 * Fetches street-level inspection records from the remote service and converts the returned JSON
 * array into a list of StreetInspectData objects.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.StreetInspectData;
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

public class GetStreetInspectDataBiz {
    /**
     * Creates the BdhService proxy from the shared Retrofit instance on every call and passes map
     * through unchanged. A failure while reading the body or mapping the JSON surfaces as an error
     * on the returned Observable.
     */
    public Observable<List<StreetInspectData>> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getStreetInspectData(map)
                .map(responseBody -> {
                    String result = Parse.parseJson(responseBody.string());
                    List<StreetInspectData> mList = new ArrayList<>();
                    // Compares with the constant first, so a null result skips this branch instead
                    // of throwing here. Each array element becomes one StreetInspectData in server
                    // order.
                    if (!"empty".equals(result)) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            StreetInspectData vo = new Gson().fromJson(element, StreetInspectData.class);
                            mList.add(vo);
                        }
                    }
                    return mList;
                });
    }
}
