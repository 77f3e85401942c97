/*
 * Searches units by the parameters in map and returns each result as an untyped key-value map
 * decoded from the returned JSON array.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetQueryUnitBiz {

    /**
     * Each row is a raw HashMap decoded by Gson, so values keep JSON types as Gson maps them into
     * Object. JSON numbers become Double, so {"id":5} yields 5.0, and nested objects become maps.
     * Callers must cast and convert values themselves.
     */
    public Observable<List<Map<String, Object>>> getData(Map<String, String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .queryUnitByKeyWord(map)
                .map(responseBody -> {
                    String result = Parse.parseJson(responseBody.string());
                    List<Map<String, Object>> mList = new ArrayList<>();
                    // "empty" yields an empty list. Any other text must be a JSON array, otherwise
                    // getAsJsonArray throws and the stream errors.
                    if (!result.equals("empty")) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            Map<String,Object> vo = new Gson().fromJson(element, HashMap.class);
                            mList.add(vo);
                        }
                    }
                    return mList;
                });
    }
}
