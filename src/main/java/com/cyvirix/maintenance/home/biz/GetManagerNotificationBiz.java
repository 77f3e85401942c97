/*
 * Requests the manager's notifications and turns the response into a list of ManagerNotificaion
 * objects, one per element of a JSON array. The mapping runs on each emitted response body, and
 * parse or I/O errors reach subscribers as onError.
 */
package com.cyvirix.maintenance.home.biz;

import com.cyvirix.maintenance.home.entity.ManagerNotificaion;
import com.cyvirix.maintenance.home.service.PersonalService;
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

import retrofit2.Retrofit;

public class GetManagerNotificationBiz {
    public Observable<List<ManagerNotificaion>> getData(Map<String, String> params) {
        Retrofit retrofit = BaseRetrofit.getInstance().getRetrofit();
        PersonalService personalService = retrofit.create(PersonalService.class);
        return personalService.getManagerNotification(params).map(responseBody -> {
            List<ManagerNotificaion> data = new ArrayList<>();
            String json = Parse.parseJson(responseBody.string());
            // When the parsed text is the literal "empty", an empty list is emitted. Any other
            // text must be a JSON array, or getAsJsonArray throws IllegalStateException.
            if (!"empty".equals(json)) {
                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                // Each array element is mapped on its own, in the order it arrives, so the list
                // keeps the server's order.
                for (JsonElement jsonElement : jsonArray) {
                    Gson gson = new Gson();
                    ManagerNotificaion managerNotificaion1 = gson.fromJson(jsonElement, ManagerNotificaion.class);
                    data.add(managerNotificaion1);
                }
            }
            return data;
        });
    }
}
