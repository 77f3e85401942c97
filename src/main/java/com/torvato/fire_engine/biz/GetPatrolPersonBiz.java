package com.torvato.fire_engine.biz;

import com.torvato.fire_engine.entity.PatrolPerson;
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

public class GetPatrolPersonBiz {
    public Observable<List<PatrolPerson>> getData(Map<String, String> options) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getPatrolPerson(options).map(responseBody -> {
                    String json = Parse.parseJson(responseBody.string());
                    List<PatrolPerson> data = new ArrayList<>();
                    // A body of exactly "empty" yields an empty list, never null, so subscribers
                    // always receive a list.
                    if (!"empty".equals(json)) {
                        // getAsJsonArray throws if the payload is not a JSON array; the exception
                        // ends the stream and reaches the subscriber's onError.
                        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                        for (JsonElement user : array) {
                            PatrolPerson userBean = new Gson().fromJson(user, PatrolPerson.class);
                            data.add(userBean);
                        }
                    }
                    return data;
                });
    }
}
