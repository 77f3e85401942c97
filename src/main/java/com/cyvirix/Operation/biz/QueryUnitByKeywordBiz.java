/*
 * Fetches the units that match the request parameters and turns the response body into a list of
 * OperationUnitInfo. The network call comes from the OperationService Retrofit interface. The map
 * step reads and parses each response body as it arrives.
 */
package com.cyvirix.Operation.biz;

import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.service.OperationService;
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

public class QueryUnitByKeywordBiz{
    public Observable<List<OperationUnitInfo>> getData(Map<String,String> map){
        return BaseRetrofit.getInstance().getRetrofit().create(OperationService.class).queryUnitByKeyWord(map).map(new Function<ResponseBody, List<OperationUnitInfo>>() {
            @Override
            public List<OperationUnitInfo> apply(ResponseBody responseBody) throws Exception {
                // When Parse.parseJson returns the literal "empty", the search had no match, and
                // the result is an empty list rather than an error.
                String result = Parse.parseJson(responseBody.string());
                List<OperationUnitInfo> list = new ArrayList<>();
                if(!"empty".equals(result)){
                    JsonParser parser = new JsonParser();
                    // If the result is not a JSON array, getAsJsonArray throws, and map passes
                    // that on to the subscriber as onError.
                    JsonArray arr = parser.parse(result).getAsJsonArray();
                    Gson gson = new Gson();
                    for(JsonElement json : arr){
                        list.add(gson.fromJson(json,OperationUnitInfo.class));
                    }
                }
                return list;
            }
        });
    }
}
