package com.torvato.fire_engine.biz;

import com.torvato.fire_engine.entity.PersonPatrolDateData;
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

public class GetPersonPatrolDateDataBiz {
    public Observable<List<PersonPatrolDateData>> getData(Map<String, String> options) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getPersonPatrolDateData(options).map(responseBody -> {
                    String json = Parse.parseJson(responseBody.string());
                    List<PersonPatrolDateData> data = new ArrayList<>();
                    // A body of exactly "empty" produces an empty list rather than null, so the
                    // presenter always gets a list to show.
                    if (!"empty".equals(json)) {
                        // A payload that is not a JSON array makes getAsJsonArray throw; the
                        // stream then terminates and the subscriber's onError is called.
                        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                        for (JsonElement user : array) {
                            PersonPatrolDateData userBean = new Gson().fromJson(user, PersonPatrolDateData.class);
                            data.add(userBean);
                        }
                    }
                    return data;
                });
    }
}
