/*
 * Fetches one SocialUnit by unit code from service_cfs_jx and emits it through an RxJava
 * Observable. An empty reply and the literal reply empty both become errors, each with its own
 * message. Any other reply is parsed by Gson as a single JSON object.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：获取移动执法巡检单位信息业务类
 */

public class GetSocialUnitDataBiz implements IGetSocialUnitDataBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<SocialUnit> getData(final String unitcode) {
        return Observable.create(new Observable.OnSubscribe<SocialUnit>() {
            @Override
            public void call(Subscriber<? super SocialUnit> subscriber) {
                String result = new service_cfs_jx(app.getComm_ip()).getSocialUnitData(unitcode);
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        // Unlike the list lookups, this reply is a single object rather than an
                        // array, so it maps straight to one SocialUnit.
                        SocialUnit unit = new Gson().fromJson(result, SocialUnit.class);
                        subscriber.onNext(unit);
                        break;
                }
            }
        });
    }
}
