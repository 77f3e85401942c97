package com.cyvirix.dayCensus.biz;

import com.cyvirix.dayCensus.entity.DayCensus;
import com.cyvirix.service.ALarmService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.Observable;

public class GetDayCensusBiz {

    /**
     * Emits the parsed census. When the extracted payload equals "empty", the mapper returns null
     * instead of parsing.
     */
    public Observable<DayCensus> getData() {
        ALarmService service = BaseRetrofit.getInstance().getRetrofit().create(ALarmService.class);
        return service.getNetworkingDayCensus().map(responseBody -> {
            String data = Parse.parseJson(responseBody.string());
            if (!"empty".equals(data)){
                Gson gson = new Gson();
                return gson.fromJson(data,DayCensus.class);
            }
            return null;
        });
    }
}
