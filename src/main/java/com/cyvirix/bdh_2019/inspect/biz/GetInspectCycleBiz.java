/*
 * Fetches the inspection cycles for a unit type from the BdhService API and maps the response body
 * to a list of InspectCycle objects. The request runs only once the Observable is subscribed.
 */
package com.cyvirix.bdh_2019.inspect.biz;

import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;
import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GetInspectCycleBiz {
    public Observable<List<InspectCycle>> getData(String unit_type) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class).getInspectCycle(unit_type)
                .map(responseBody -> {
                    String result = Parse.parseJson(responseBody.string());
                    List<InspectCycle> inspects = new ArrayList<>();
                    // When the parsed text is the literal "empty", an empty list is returned.
                    // Otherwise the text must be a JSON array, whose elements are converted in
                    // server order.
                    if (!result.equals("empty")) {
                        for (JsonElement element : new JsonParser().parse(result).getAsJsonArray()) {
                            InspectCycle inspect = new Gson().fromJson(element, InspectCycle.class);
                            inspects.add(inspect);
                        }
                    }
                    return inspects;
                });
    }
}
