/*
 * Wraps the blocking sendNoticationToUnit call in an Observable, so it runs only when subscribed
 * and on the caller's scheduler. The params string goes to the service unchanged.
 */
package com.torvato.statistics.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;

import rx.Observable;
import rx.Subscriber;

public class SendNotificationBiz implements ISendNotificationBiz {

    @Override
    public Observable<String> send(String params) {
        return Observable.create((Subscriber<? super String> s) -> {
            String sendResult = new service_cfs_zhaotong().sendNoticationToUnit(params);
            // An empty reply (a failed call) is reported as a network error.
            switch (sendResult){
                case "":
                    s.onError(new Throwable("网络错误"));
                    break;
                default:
                    // Any non-empty text counts as success and is emitted without inspection.
                    s.onNext(sendResult);
            }
        });
    }
}
