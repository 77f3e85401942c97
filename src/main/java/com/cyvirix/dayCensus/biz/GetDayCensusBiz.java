package com.cyvirix.dayCensus.biz;

import com.cyvirix.dayCensus.entity.DayCensus;
import com.cyvirix.service.ALarmService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.Observable;

public class GetDayCensusBiz {

    /**
     * Emits the parsed census. When the extracted payload equals "empty", nothing is emitted
     * and the stream completes instead of parsing.
     */
    public Observable<DayCensus> getData() {
        ALarmService service = BaseRetrofit.getInstance().getRetrofit().create(ALarmService.class);
        return service.getNetworkingDayCensus().flatMap(responseBody -> {
            String data = Parse.parseJson(responseBody.string());
            if (!"empty".equals(data)){
                Gson gson = new Gson();
                return Observable.just(gson.fromJson(data,DayCensus.class));
            }
            return Observable.<DayCensus>empty();
        });
    }
}
