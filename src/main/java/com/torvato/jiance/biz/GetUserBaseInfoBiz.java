/*
 * Fetches one user's base information by user code from a remote service and decodes the JSON
 * reply with Gson into a UserBaseInfo, emitted to the subscriber. A null or empty reply is emitted
 * as an error instead.
 */
package com.torvato.jiance.biz;

import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.jiance.entity.UserBaseInfo;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;

import rx.Observable;

public class GetUserBaseInfoBiz implements IGetUserBaseInfoBiz {
    private Cfs119Class app=Cfs119Class.getInstance();
    @Override
    public Observable<UserBaseInfo> getUserBaseInfo(String userCode) {
        return Observable.create(sub->{
            String json=new service_znjj(app.getComm_ip()).getUserBaseInfo(userCode);
            if (json != null && !json.equals("")){
                UserBaseInfo info=new Gson().fromJson(json,UserBaseInfo.class);
                sub.onNext(info);
            }else {
                sub.onError(new Throwable("网络错误"));
            }
        });
    }
}
