/*
 * Fetches the units attached to a task state from the remote service and converts the returned
 * JSON array into a list of TaskUnit objects.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.TaskUnit;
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

public class GetTaskStateUnitBiz {

    /**
     * Builds the BdhService proxy from the shared Retrofit instance and forwards map unchanged.
     * Exceptions thrown inside the map step, such as malformed JSON or a non-array result, end the
     * stream with an error.
     */
    public Observable<List<TaskUnit>> getData(Map<String, String>map){
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getTaskStateUnit(map)
                .map(responseBody -> {
                    String result = Parse.parseJson( responseBody.string());
                    List<TaskUnit> mList = new ArrayList<>();
                    // The text "empty" means no units and gives an empty list. Otherwise there is
                    // one TaskUnit per array element, in array order.
                    if (!result.equals("empty")) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            TaskUnit vo = new Gson().fromJson(element, TaskUnit.class);
                            mList.add(vo);
                        }
                    }
                    return mList;
                });
    }
}
