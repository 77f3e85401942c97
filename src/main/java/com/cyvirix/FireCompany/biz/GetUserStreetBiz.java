/*
 * Fetches street records through Service_Fire_Company when subscribed and emits them as a list of
 * StreetInfo. It uses the same reply rules as the user fetch: an empty string means an error,
 * "empty" means an empty list, and anything else is a JSON array mapped element by element with
 * Gson.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.StreetInfo;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetUserStreetBiz implements IGetUserStreetBiz
{
    @Override
    public Observable<List<StreetInfo>> getData()
    {
        return Observable.create(subscriber ->
        {
            String mResultStr = new Service_Fire_Company().getUserStreet();
            switch (mResultStr)
            {
                case ""://网络异常
                    // Callers see only this fixed message, not the underlying cause.
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                {
                    List<StreetInfo> dataList = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    for(JsonElement element : parser.parse(mResultStr).getAsJsonArray())
                        dataList.add(new Gson().fromJson(element, StreetInfo.class));
                    subscriber.onNext(dataList);
                }
            }
        });
    }
}
