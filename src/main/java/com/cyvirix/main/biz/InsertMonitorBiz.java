/*
 * Inserts a monitor for a user through service_business and emits the server's raw reply string
 * once per subscription.
 */
package com.cyvirix.main.biz;

import com.cyvirix.service.service_business;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class InsertMonitorBiz implements IInsertMonitorBiz {
    @Override
    public Observable<String> add(final Map<String,String >parameter) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String monitorType = parameter.containsKey("monitortype")?parameter.get("monitortype"):"";
                String senorId = parameter.containsKey("monitorid")?parameter.get("monitorid"):"";
                // Callers must store the name under moitorname, spelled exactly as here; any other
                // key sends an empty name.
                String monitorName = parameter.containsKey("moitorname")?parameter.get("moitorname"):"";
                String userId = parameter.containsKey("userautoid")?parameter.get("userautoid"):"";
                String response = new service_business().insertMonitor(monitorType,senorId,monitorName,userId);
                // Any non-empty reply is passed on unchanged, so the subscriber has to judge
                // whether its text means success.
                if(response.equals("")){
                    subscriber.onError(new Throwable("网络错误"));
                }else{
                    subscriber.onNext(response);
                }
            }
        });
    }
}
