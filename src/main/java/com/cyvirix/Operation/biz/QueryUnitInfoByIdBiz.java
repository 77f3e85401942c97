/*
 * Loads one unit by the given parameters and emits it as an OperationUnitInfo, or emits nothing
 * when the answer is "empty".
 */
package com.cyvirix.Operation.biz;

import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.service.OperationService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.ResponseBody;

public class QueryUnitInfoByIdBiz{

    public Observable<OperationUnitInfo> getData(Map<String,String> params){
        return BaseRetrofit.getInstance().getRetrofit().create(OperationService.class).queryUnitInfoById(params).flatMap(new Function<ResponseBody, Observable<OperationUnitInfo>>() {
            @Override
            public Observable<OperationUnitInfo> apply(ResponseBody responseBody) throws Exception {
                String result = Parse.parseJson(responseBody.string());
                // Stays null when the result is "empty" or when fromJson yields null.
                OperationUnitInfo info = null;
                if(!"empty".equals(result)){
                    Gson gson = new Gson();
                    info = gson.fromJson(result,OperationUnitInfo.class);
                }
                // RxJava 2 does not allow null items. With flatMap and Observable.empty(), a
                // missing unit ends with onComplete and no onNext instead of emitting null.
                return info == null ? Observable.<OperationUnitInfo>empty() : Observable.just(info);
            }
        });
    }
}
