/*
 * Posts the given parameters, such as a cycle id, to the BdhService stop-cycle call and emits the
 * body text after Parse.parseJson. The call starts only on subscription.
 */
package com.cyvirix.bdh_2019.inspect.biz;

import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.Observable;

import java.util.Map;

public class StopInspectCycleBiz {
    public Observable<String> getData(Map<String,String> params) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class).stopInspectCycle(params)
                .map(responseBody -> {
                    String result=Parse.parseJson(responseBody.string());
                    return result;
                });
    }
}
