/*
 * Fetches one notification's detail through BdhService and turns the reply into a
 * NotificationDetail. The body text passes through Parse.parseJson, and unless that yields the
 * literal "empty", a default Gson binds it to the entity by field name.
 */
package com.cyvirix.bdh_2019.notification.biz;

import com.cyvirix.bdh_2019.notification.entity.NotificationDetail;
import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.ResponseBody;

public class GetNotificationDetailBiz {
    public Observable<NotificationDetail> getData(Map<String, String> params){
        BdhService bdhService = BaseRetrofit.getInstance().getRetrofit().create(BdhService.class);
        return bdhService.getNotificationDetail(params)
                .map(new Function<ResponseBody, NotificationDetail>() {
                    @Override
                    public NotificationDetail apply(ResponseBody responseBody) throws Exception {
                        String result = Parse.parseJson(responseBody.string());
                        // A literal "empty" result gives a freshly constructed NotificationDetail
                        // instead of nothing; a Gson syntax error thrown on the other branch ends
                        // the stream in the subscriber's onError.
                        if(!result.equals("empty")) {
                            Gson gson = new Gson();
                            return gson.fromJson(result, NotificationDetail.class);
                        }
                        else
                            return new NotificationDetail();
                    }
                });
    }
}
