/*
 * Posts a new notification through BdhService.insertNofitication with the caller's map as is, and
 * maps the response body to the string Parse.parseJson extracts, for InsertNotificationPresenter.
 */
package com.cyvirix.bdh_2019.notification.biz;

import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.ResponseBody;

public class InsertNotificationBiz {
    public Observable<String> getData(Map<String, String> params){
        BdhService bdhService = BaseRetrofit.getInstance().getRetrofit().create(BdhService.class);
        return bdhService.insertNofitication(params)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // responseBody.string() consumes the body, so it is read exactly once
                        // here.
                        return Parse.parseJson(responseBody.string());
                    }
                });
    }
}
