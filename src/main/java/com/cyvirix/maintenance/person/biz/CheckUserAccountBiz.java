/*
 * Calls the checkUserAccount endpoint with the given parameters and emits the response body after
 * Parse.parseJson, as a string.
 */
package com.cyvirix.maintenance.person.biz;

import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.Observable;

import java.util.Map;

public class CheckUserAccountBiz {
    public Observable<String> checkUserAccount(Map<String, String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class).checkUserAccount(map)
                .map((b)->{
                // The body is read with string(), which consumes it, so it can be parsed only
                // once.
                return Parse.parseJson(b.string());});
    }
}
