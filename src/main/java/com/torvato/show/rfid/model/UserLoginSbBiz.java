/*
 * Fetches one record set for number1 through service_xwzx.userLoginSb and emits it parsed by Gson
 * as RfidInfo, or emits an error when the reply is empty.
 */
package com.torvato.show.rfid.model;

import android.util.Log;

import com.torvato.datahandling.request.method.service_xwzx;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.entity.RfidInfo;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;

public class UserLoginSbBiz implements IUserLoginSbBiz {
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<RfidInfo> getData(final String number1) {
        return Observable.create(new Observable.OnSubscribe<RfidInfo>() {
            @Override
            public void call(Subscriber<? super RfidInfo> subscriber) {
                Log.i("消防设施","编号是"+number1);
                String jsonResult = new service_xwzx(app.getComm_ip())
                        .userLoginSb("YOUR_USER_ACCOUNT", "YOUR_PASSWORD", number1);
                // A null, empty or "anyType{}" reply is treated as a network failure and ends the
                // stream with an error.
                if (jsonResult == null || "".equals(jsonResult)
                        || "anyType{}".equals(jsonResult)){
                    subscriber.onError(new Throwable("网络失效!"));
                }else {
                    Log.i("消防设施",jsonResult);
                    RfidInfo rfidInfo = new Gson().fromJson(jsonResult, RfidInfo.class);
                    // No onCompleted follows, so subscribers must act on this item in onNext.
                    subscriber.onNext(rfidInfo);
                }
            }
        });
    }
}
