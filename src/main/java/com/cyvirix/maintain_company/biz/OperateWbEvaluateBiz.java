/*
 * Sends evaluateJson to Service_Cfs_Wb.operateWbEvaluate when the returned Observable is
 * subscribed, and emits the reply string. An empty reply becomes an error with the message 网络错误.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.service.Service_Cfs_Wb;

import rx.Observable;
import rx.Subscriber;

/**
 * 功能：维保评价操作
 */
public class OperateWbEvaluateBiz implements IOperateWbEvaluateBiz {
    @Override
    public Observable<String> operate(final String evaluateJson) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Service_Cfs_Wb service = new Service_Cfs_Wb();
                // Nothing is parsed here: the caller receives the raw reply and must decide itself
                // whether it means success.
                String result = service.operateWbEvaluate(evaluateJson);
                switch (result){
                    case ""://网络异常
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
