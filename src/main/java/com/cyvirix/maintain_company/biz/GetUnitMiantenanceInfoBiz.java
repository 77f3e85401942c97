/*
 * Fetches the maintenance-unit profile for the logged-in user as one UnitMaintenanceInfo object
 * through an RxJava 1 Observable that runs on subscription. The account and password are read from
 * the Cfs119Class instance at that time, and both are passed to getUnitMiantenanceInfo.
 */
package com.cyvirix.maintain_company.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintain_company.entity.UnitMaintenanceInfo;
import com.cyvirix.service.Service_Cfs_Wb;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;

public class GetUnitMiantenanceInfoBiz implements IGetUnitMiantenanceInfoBiz {
    private Cfs119Class app= Cfs119Class.getInstance();
    @Override
    public Observable<UnitMaintenanceInfo> getData() {
        Observable<UnitMaintenanceInfo> followData = Observable.create(new Observable.OnSubscribe<UnitMaintenanceInfo>() {
            @Override
            public void call(Subscriber<? super UnitMaintenanceInfo> subscriber) {
                final Service_Cfs_Wb service_cfs_wb =new Service_Cfs_Wb();
                String userID=app.getUi_userAccount();
                String password =app.getUi_userPwd();
                String resultStr = service_cfs_wb.getUnitMiantenanceInfo(userID,password);
                // Unlike the list biz classes, both non-data cases end in onError: an empty reply
                // with an empty message, and "empty" with 无数据. In either case no object is
                // emitted.
                switch (resultStr) {
                    case "":
                        subscriber.onError(new Throwable(""));
                        break;
                    case "empty":
                        subscriber.onError(new Throwable("无数据"));
                        break;
                    default:
                        // The reply is parsed as a single JSON object, not an array.
                        UnitMaintenanceInfo info = new Gson().fromJson(resultStr, UnitMaintenanceInfo.class);
                        subscriber.onNext(info);
                        break;
                }
            }
        });
        return followData;
    }
}
