/*
 * Sends a delete-notification request through the BdhService Retrofit interface, passing the
 * caller's map unchanged, and maps the response body to the string that Parse.parseJson returns;
 * DeleteNotificationPresenter subscribes to it.
 */
package com.cyvirix.bdh_2019.notification.biz;

import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.ResponseBody;

public class DeleteNotificationBiz {
    public Observable<String> getData(Map<String, String> params){
        BdhService bdhService = BaseRetrofit.getInstance().getRetrofit().create(BdhService.class);
        return bdhService.deleteNotification(params)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body into memory at once, so the body cannot be
                        // read a second time.
                        return Parse.parseJson(responseBody.string());
                    }
                });
    }
}
