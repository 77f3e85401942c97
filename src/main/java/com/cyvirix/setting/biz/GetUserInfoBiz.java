/*
 * Fetches the logged-in user's profile when subscribed, calling the remote service with the stored
 * account and password and parsing the JSON reply into UserInfo.
 */
package com.cyvirix.setting.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.setting.entity.UserInfo;
import com.google.gson.Gson;

import rx.Observable;

public class GetUserInfoBiz implements IGetUserInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<UserInfo> getData() {
        return Observable.create((Observable.OnSubscribe<UserInfo>) subscriber -> {
            String info = new service_cfsSmart_new("").getUserInfo(app.getUi_userAccount(), app.getUi_userPwd());
            switch (info){
                // Unlike the unit list, an "empty" reply counts as a failure here, the same as an
                // empty string.
                case "empty":
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    subscriber.onNext(new Gson().fromJson(info, UserInfo.class));
                    break;
            }

        });
    }
}
