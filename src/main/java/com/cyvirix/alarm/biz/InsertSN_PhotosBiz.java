/*
 * Calls the business service to record photos for a serial number and exposes the outcome through
 * an RxJava 1 Observable, running the call when a subscriber subscribes.
 */
package com.cyvirix.alarm.biz;

import com.cyvirix.service.service_business;

import rx.Observable;
import rx.Subscriber;

public class InsertSN_PhotosBiz implements IInsertSN_PhotosBiz{
    @Override
    public Observable<String> insertData(final String sn) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String result = new service_business().insertSN_Photos(sn);
                // Only the exact reply "true" counts as success and is emitted. Any other
                // non-empty text becomes the error message.
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "true":
                        subscriber.onNext(result);
                        break;
                    default:
                        subscriber.onError(new Throwable(result));
                        break;
                }
            }
        });
    }
}
