/*
 * Submits disposal information and an operator field for a device serial number to the business
 * service, using the account and password from the Cfs119Class singleton. The server's text reply
 * is reported through an RxJava 1 Observable.
 */
package com.cyvirix.alarm.biz;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.service.service_business;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class GetCFS_sn_Disposal_InfoBiz implements IGetCFS_sn_Disposal_InfoBiz {

    private Cfs119Class app;

    public GetCFS_sn_Disposal_InfoBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operateData(final Map<String, Object> map) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // Absent keys are sent as empty strings. Present values are converted with
                // toString, so non-string objects are sent in their string form.
                String sn = "";
                String cD = "";
                String operato = "";
                if (map.containsKey("sn")) {
                    sn = map.get("sn").toString();
                }
                if (map.containsKey("Disposal_Info")) {
                    cD = map.get("Disposal_Info").toString();
                }
                if (map.containsKey("operato")) {
                    operato = map.get("operato").toString();
                }
                String result = new service_business().getCFS_sn_Disposal_Info(app.getUi_userAccount(), app.getUi_userPwd(), sn, cD, operato);
                // Any non-empty reply counts as success and is followed by completion. An empty
                // reply ends the stream with a network-error Throwable instead.
                switch (result) {
                    case "":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    default:
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                        break;
                }
            }
        });
    }
}
