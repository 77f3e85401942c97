/*
 * Loads the notification list through BdhService and converts the reply into a List of
 * Notification. The body text passes through Parse.parseJson. A literal "empty" result gives an
 * empty list. Any other result must be a JSON array, and Gson binds its elements one at a time in
 * array order.
 */
package com.cyvirix.bdh_2019.notification.biz;

import com.cyvirix.bdh_2019.notification.entity.Notification;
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

public class GetNotificationListBiz {
    public Observable<List<Notification>> getData(Map<String,String> params){
        BdhService bdhService = BaseRetrofit.getInstance().getRetrofit().create(BdhService.class);
        return bdhService.getNotificationList(params)
                .map(new Function<ResponseBody, List<Notification>>() {
                    @Override
                    public List<Notification> apply(ResponseBody responseBody) throws Exception {
                        String result = Parse.parseJson(responseBody.string());
                        // Created before the check so that an "empty" reply still hands the
                        // presenter a list object, just with size 0.
                        List<Notification> notificationList = new ArrayList<>();
                        if(!result.equals("empty"))
                        {
                            // getAsJsonArray throws if the text parses to an object or a
                            // primitive, and map routes that exception to onError.
                            JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                            for(JsonElement element : array)
                            {
                                Gson gson = new Gson();
                                // A default Gson matches JSON keys to Notification field names;
                                // unknown keys are ignored, and absent keys leave their fields at
                                // the Java default.
                                Notification notification = gson.fromJson(element,Notification.class);
                                notificationList.add(notification);
                            }
                        }
                        return notificationList;
                    }
                });
    }
}
