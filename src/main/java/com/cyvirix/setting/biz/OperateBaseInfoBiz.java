/*
 * Sends a JSON payload of base user details to the remote service when subscribed, and emits the
 * raw reply string or an error.
 */
package com.cyvirix.setting.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;

import rx.Observable;

public class OperateBaseInfoBiz implements IOperateBaseInfoBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<String> operate(String json) {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            String result = new service_cfsSmart_new(app.getComm_ip()).updateUserBaseInfo(json);
            // Only an empty reply counts as failure; any other text goes to onNext unchecked.
            switch (result){
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    subscriber.onNext(result);
                    break;
            }
        });
    }
}
