package com.torvato.beidaihe.UnitEntry.biz;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;

import rx.Observable;

/**
 * 描述：录入社会单位建筑信息业务类
 */
public class InsertUocialUnitBuildInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    public Observable<String> insertData(final String json) {
        return Observable.create(subscriber -> {
            String result = new service_cfs_jx(app.getComm_ip()).insertUocialUnitBuildInfo(json);
            if ("".equals(result)) {
                subscriber.onError(new Throwable("网络错误"));
            } else {
                subscriber.onNext(result);
            }
        });
    }
}
