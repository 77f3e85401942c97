/*
 * Fetches fire door node data from the Retrofit ALarmService, passing the given query map, and
 * uses an RxJava 2 map step to turn the reply into a list of KgNodeData objects.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.KgNodeData;
import com.cyvirix.service.ALarmService;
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

public class GetFireDoorDataBiz {
    public Observable<List<KgNodeData>> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance().getRetrofit().create(ALarmService.class).getFireDoorData(map).map(responseBody -> {
            // The body is read once as a string and passed through Parse.parseJson; the literal
            // "empty" yields an empty list, and any other text is parsed as a JSON array.
            String result = Parse.parseJson(responseBody.string());
            List<KgNodeData> list = new ArrayList<>();
            if (!"empty".equals(result)) {
                JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                for (JsonElement i : array) {
                    KgNodeData info = new Gson().fromJson(i, KgNodeData.class);
                    list.add(info);
                }
            }

            return list;
        });
    }
}
