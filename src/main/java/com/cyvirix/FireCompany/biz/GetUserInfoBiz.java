/*
 * Fetches user records through Service_Fire_Company when subscribed and emits them as a list of
 * UserInfo. An empty reply is reported as an error, the literal "empty" as an empty list, and any
 * other reply is parsed as a JSON array whose elements Gson maps one by one.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.UserInfo;
import com.cyvirix.FireCompany.service.Service_Fire_Company;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetUserInfoBiz implements IGetUserInfoBiz
{
    @Override
    public Observable<List<UserInfo>> getData()
    {
        return Observable.create(subscriber ->
        {
            String mResultStr = new Service_Fire_Company().getUserInfo();
            switch (mResultStr)
            {
                case ""://网络异常
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                case "empty":
                    subscriber.onNext(new ArrayList<>());
                    break;
                default:
                {
                    List<UserInfo> dataList = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    // The emitted list keeps the element order of the JSON array.
                    for(JsonElement element : parser.parse(mResultStr).getAsJsonArray())
                        dataList.add(new Gson().fromJson(element, UserInfo.class));
                    subscriber.onNext(dataList);
                }
            }
        });
    }
}
