/*
 * Sends an operation name and a JSON payload, taken from the operate and fd_json entries of a
 * string map, to operateSocialUnitFd on service_cfs_jx, along with the current user account from
 * the Cfs119Class singleton. An empty reply is reported through onError. Any other reply is passed
 * on unchanged through onNext, and the subscriber decides what it means.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class OperateSocialUnitFdBiz implements IOperateSocialUnitFdBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> operate(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Missing keys fall back to empty strings, and those are still sent to the
                // service.
                String operate = "";
                String fd_json = "";
                if (map.containsKey("operate")) {
                    operate = map.get("operate");
                }
                if (map.containsKey("fd_json")) {
                    fd_json = map.get("fd_json");
                }
                String result = new service_cfs_jx(app.getComm_ip()).operateSocialUnitFd(Cfs119Class.getInstance().getUi_userAccount(), operate, fd_json);
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    default:
                        subscriber.onNext(result);
                        break;
                }
            }
        });
    }
}
