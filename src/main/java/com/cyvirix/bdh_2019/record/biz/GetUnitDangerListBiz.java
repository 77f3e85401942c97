/*
 * Fetches a unit's danger items from the remote service and converts the returned JSON array into
 * a list of DangerItem objects.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.DangerItem;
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

public class GetUnitDangerListBiz {
    /**
     * Creates the BdhService proxy from the shared Retrofit instance and sends map as the request
     * parameters. The list is created before parsing, so an "empty" result still emits an empty,
     * non-null list, while parse failures become stream errors.
     */
    public Observable<List<DangerItem>> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getDangerList(map)
                .map(responseBody -> {
                    List<DangerItem> dangerItems = new ArrayList<>();
                    String result = Parse.parseJson(responseBody.string());
                    // The constant-first comparison keeps a null result from throwing at this
                    // check. Elements are mapped one by one in array order.
                    if (!"empty".equals(result)) {
                        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                        for (JsonElement element : array) {
                            DangerItem vo = new Gson().fromJson(element, DangerItem.class);
                            dangerItems.add(vo);
                        }
                    }
                    return dangerItems;
                });

    }
}
