/*
 * Requests a count string for the logged-in user and emits the raw reply without parsing it. The
 * year sent with the request comes from the device clock when the Observable is subscribed. It is
 * moved back one year for two fixed accounts. The account, password and server address come from
 * the Cfs119Class singleton, which must be filled first.
 */
package com.torvato.main.biz;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import rx.Observable;

public class GetDangerNumBiz implements IGetDangerNumBiz{
    private Cfs119Class app = Cfs119Class.getInstance();
    @Override
    public Observable<String> getDangerNum(Map<String, Object> maps) {
        return Observable.create(subscriber -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            // Requires the account to be set, since equals is called on it; for these two
            // accounts, a clock in year N sends N-1.
            if (app.getUi_userAccount().equals("account001") || app.getUi_userAccount().equals("account002")) {
                calendar.add(Calendar.YEAR, -1);
            }
            String year = calendar.get(Calendar.YEAR) + "";
            service_cfs_jx myService = new service_cfs_jx(app.getComm_ip());
            // The map must hold a "curDate" entry, because its toString() is passed as the date
            // argument.
            String json = myService.getCFS_F_FDnum(app.getUi_userAccount(), app.getUi_userPwd(), maps.get("curDate").toString(),year);
            // Any non-empty reply, including "anyType{}", is emitted unchanged; only null or empty
            // text leads to the "无数据" error.
            if (json != null && !"".equals(json)) {
                subscriber.onNext(json);
            } else {
                if("anyType{}".equals(json)){
                    subscriber.onNext(json);
                }else{
                    subscriber.onError(new Throwable("无数据"));
                }
            }
        });

    }
}
