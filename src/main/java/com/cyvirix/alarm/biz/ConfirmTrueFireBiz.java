/*
 * Wraps a blocking web-service call that confirms a true fire in an RxJava 1 Observable. The call
 * runs only when a subscriber subscribes, and the service's string reply is passed on as the
 * single emitted value.
 */
package com.cyvirix.alarm.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;

import rx.Observable;
import rx.Subscriber;

public class ConfirmTrueFireBiz implements IConfirmTrueFireBiz {
    @Override
    public Observable<String> confirm(final String trueFireInfo) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                service_cfsSmart_new webService = new service_cfsSmart_new("");
                String result = webService.confirmTrueFire(trueFireInfo);
                // An empty reply fails the stream with a network-error Throwable; any other text
                // is emitted as it is, whatever its content.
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
