/*
 * Loads the fire brigade contact strings for the logged-in user when the Observable is subscribed.
 * It sends the account and password held by the app singleton to the server and turns the reply
 * into a list of strings. The reply is read as one of three signals: an empty string for failure,
 * the word "empty" for no data, and anything else as a JSON array.
 */
package com.torvato.beidaihe.HiddenDanger.biz;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetFireBrigadeContactDataBiz implements IGetFireBrigadeContactDataBiz{
    private Cfs119Class app;
    public GetFireBrigadeContactDataBiz(){
        app=Cfs119Class.getInstance();
    }
    @Override
    public Observable<List<String>> getData() {
        return Observable.create(subscribe->{
            service_cfs_jx service=new service_cfs_jx(app.getComm_ip());
            // The request uses whatever account and password the singleton holds when the
            // Observable is subscribed, not when this object was constructed.
            String response=service.getFireBrigadeContactData(app.getUi_userAccount(),app.getUi_userPwd());
            switch (response){
                case "":
                    subscribe.onError(new Throwable("网络错误"));
                    break;
                // An "empty" reply reaches subscribers through onNext as an empty list, not
                // through onError.
                case "empty":
                    //返回数据为空
                    List<String> temp=new ArrayList<>();
                    subscribe.onNext(temp);
                    break;
                default:
                    List<String> contractStrList=new ArrayList<>();
                    JsonParser parser=new JsonParser();
                    JsonArray array=parser.parse(response).getAsJsonArray();
                    for(JsonElement e:array){
                        Gson gson=new Gson();
                        // Each array element must be a JSON string; for example ["a","b"] gives a
                        // two-item list in the same order.
                        String str=gson.fromJson(e,String.class);
                        contractStrList.add(str);
                    }
                    subscribe.onNext(contractStrList);
                    break;
            }
        });
    }
}
