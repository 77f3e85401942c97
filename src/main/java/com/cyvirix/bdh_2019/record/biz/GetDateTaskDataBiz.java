/*
 * Fetches date-level task records from the remote service and converts the response into a list of
 * DateTaskData objects, one per element of the returned JSON array.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.DateTaskData;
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

public class GetDateTaskDataBiz {
    /**
     * Builds the BdhService implementation from the shared Retrofit instance on each call and
     * passes map unchanged as the request parameters. Any exception thrown while reading or
     * parsing, for example text that is not a JSON array, reaches subscribers as an error instead
     * of a list.
     */
    public Observable<List<DateTaskData>> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getDateTaskData(map)
                .map(responseBody -> {
                    String result = Parse.parseJson(responseBody.string());
                    List<DateTaskData> mList = new ArrayList<>();
                    // The literal "empty" means no data and yields an empty list; any other text
                    // is parsed as an array, keeping the server's element order.
                    if (!result.equals("empty")) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            DateTaskData vo = new Gson().fromJson(element, DateTaskData.class);
                            mList.add(vo);
                        }
                    }
                    return mList;
                });
    }
}
