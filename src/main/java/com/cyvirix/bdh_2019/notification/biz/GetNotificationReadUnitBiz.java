/*
 * Retrieves read-unit records through BdhService and returns them as a List of
 * NotificationReadUnit. The body text passes through Parse.parseJson. A literal "empty" result
 * gives an empty list. Any other result is parsed as a JSON array, and each element is bound
 * separately, keeping array order.
 */
package com.cyvirix.bdh_2019.notification.biz;

import com.cyvirix.bdh_2019.notification.entity.NotificationReadUnit;
import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class GetNotificationReadUnitBiz {
    public Observable<List<NotificationReadUnit>> getData(Map<String,String> params){
        BdhService bdhService = BaseRetrofit.getInstance().getRetrofit().create(BdhService.class);
        return bdhService.getNotificationReadUnit(params)
                .map(new Function<ResponseBody, List<NotificationReadUnit>>() {
                    @Override
                    public List<NotificationReadUnit> apply(ResponseBody responseBody) throws Exception {
                        String result = Parse.parseJson(responseBody.string());
                        // Allocated ahead of the branch, so an "empty" reply returns a list of
                        // size 0 rather than failing.
                        List<NotificationReadUnit> notificationReadUnits = new ArrayList<>();
                        if(!result.equals("empty"))
                        {
                            // If the parsed text is not an array, getAsJsonArray throws, and the
                            // exception reaches the subscriber's onError.
                            JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                            for(JsonElement element : array)
                            {
                                Gson gson = new Gson();
                                // The default Gson fills shortname, read_date, wechat_code and
                                // wechat_url from keys of the same names. It skips unknown keys
                                // and leaves absent ones null.
                                NotificationReadUnit notificationReadUnit = gson.fromJson(element,NotificationReadUnit.class);
                                notificationReadUnits.add(notificationReadUnit);
                            }
                        }
                        return notificationReadUnits;
                    }
                });
    }
}
