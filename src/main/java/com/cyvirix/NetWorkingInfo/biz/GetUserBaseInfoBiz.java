/*
 * Wraps a blocking service call for user base info in an Observable. Each subscription reads four
 * optional request keys and sends them with the stored account and password. The reply is then
 * mapped: an empty string becomes an error, "empty" becomes an empty map, and anything else
 * becomes parsed JSON. Queries of type "unit" are parsed as an array of UserBaseInfo stored under
 * the key "unit"; every other type is parsed as one JSON object into a map.
 */
package com.cyvirix.NetWorkingInfo.biz;

import android.util.Log;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.NetWorkingInfo.entity.UserBaseInfo;
import com.cyvirix.service.service_business;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetUserBaseInfoBiz implements IGetUserBaseInfoBiz{
    /**
     * Singleton that supplies the account and password sent with each request.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    //把返回的数据json转成对象
    private Gson gson = new Gson();

    @Override
    public Observable<Map<String, Object>> getData(Map<String, String> map) {

        // The body runs again on each subscribe, on that subscriber's thread; the presenter puts
        // it on the io scheduler.
        return  Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
                    @Override
                    public void call(Subscriber<? super Map<String, Object>> subscriber) {
                        try {
                            //查询类型
                            String query_type = "";
                            // Missing keys are sent as empty strings; a key present with a null
                            // value passes null on.
                            if (map.containsKey("query_type")){
                                query_type = map.get("query_type");
                            }
                            //单位位置
                            String location = "";
                            if (map.containsKey("location")){
                                location = map.get("location");
                            }
                            //街道
                            String street = "";
                            if (map.containsKey("street")){
                                street = map.get("street");
                            }
                            //用户id
                            String ueserautoid = "";
                            if (map.containsKey("userautoid")){
                                ueserautoid = map.get("userautoid");
                            }

                            //返回结果
                            String response = new service_business().getUserBaseInfo(app.getUi_userAccount(),app.getUi_userPwd(),query_type,location,street,ueserautoid);

                            // A null response makes the switch throw NullPointerException, which
                            // the catch turns into onError.
                            switch (response) {
                                case "":
                                    // The presenter matches this message by substring to show its
                                    // retry text.
                                    subscriber.onError(new Throwable("网络错误"));
                                    break;
                                case "empty":
                                    // No data counts as success with an empty map, not as an
                                    // error.
                                    subscriber.onNext(new HashMap<String, Object>());
                                    break;
                                default:
                                    Map<String, Object> objMap = new HashMap<>();

                                    //需要判断是哪里需要调用此接口
                                    if(query_type.equals("unit")){

                                        //使用JsonParser解析数据
                                        JsonParser parser = new JsonParser();
                                        //解析为json数组
                                        JsonArray rootobj = parser.parse(response).getAsJsonArray();
                                        //用于存放解析到的数据
                                        List<UserBaseInfo> userBaseInfoList = new ArrayList<>();

                                        for(JsonElement jsonElement : rootobj){

                                            //把解析到的json转成对象
                                            UserBaseInfo userBaseInfo = gson.fromJson(jsonElement, UserBaseInfo.class);

                                            userBaseInfoList.add(userBaseInfo);
                                        }

                                        objMap.put("unit",userBaseInfoList);
                                    }else{
                                        // Gson maps an untyped object this way, so numbers come
                                        // back as Double and nested objects as maps; a reply that
                                        // is not a JSON object throws and ends in onError.
                                        objMap = new Gson().fromJson(response, HashMap.class);
                                    }

                                    subscriber.onNext(objMap);
                                    break;
                            }
                        } catch (Exception e) {
                            // Exceptions, parse failures included, are logged and passed to the
                            // subscriber through onError.
                            Log.e("异常",e.toString());
                            subscriber.onError(e);
                        }
                    }
                });
    }
}
