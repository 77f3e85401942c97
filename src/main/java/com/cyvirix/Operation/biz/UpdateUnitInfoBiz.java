/*
 * Sends a unit update built from the parameter map and emits the text that Parse.parseJson
 * extracts from the response, without checking it further.
 */
package com.cyvirix.Operation.biz;

import com.cyvirix.Operation.service.OperationService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.ResponseBody;

public class UpdateUnitInfoBiz {
    public Observable<String> update(Map<String,String> params){
        return BaseRetrofit.getInstance().getRetrofit().create(OperationService.class).updateUnitInfo(params).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                // The body is read in full here, and any failure while reading becomes onError.
                return Parse.parseJson(responseBody.string());
            }
        });
    }
}
