/*
 * Submits disposal information for one alarm through service_znjj, using the account from
 * Cfs119Class. It emits the returned string or an error.
 */
package com.torvato.jiance.fire.model;

import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class UpdateAlarmBiz implements IUpdateAlarmBiz {
    private Cfs119Class app;
    public UpdateAlarmBiz() {
        app=Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> updateAlarm(final Map<String, Object> parms) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber)
            {
                // Missing "sn", "info" or "operator" keys are sent as empty strings. Present
                // values are converted with toString.
                String sn=parms.containsKey("sn") ? parms.get("sn").toString():"";
                String info=parms.containsKey("info") ? parms.get("info").toString():"";
                String operator=parms.containsKey("operator") ? parms.get("operator").toString():"";
                String url=new service_znjj(app.getComm_ip()).getCFS_sn_Disposal_Info(
                        app.getUi_userAccount(),app.getUi_userPwd(),sn,info,operator);
                // Both null and an empty string count as failure and become the network-error
                // Throwable instead of a value.
                if (url!=null && !"".equals(url))
                {
                    subscriber.onNext(url);
                }else {
                    subscriber.onError(new Throwable("网络错误"));
                }

            }
        });
    }

}
