/*
 * Sends a task push to the remote service and reports its reply through an RxJava Observable. On
 * subscription operate reads optional map entries and calls the service with the account and
 * password held by the Cfs119Class singleton. It then maps the reply to onNext or to an error
 * whose message PushTaskPresenter matches.
 */
package com.torvato.faultdaily.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class PushTaskBiz implements IPushTaskBiz {
    private Cfs119Class app;
    public PushTaskBiz() {
        app = Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operate(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // An absent key falls back to an empty string instead of failing, so either value
                // may be left out.
                String json = "";
                if (params.containsKey("json")){
                    json = params.get("json").toString();
                }
                String fd_uid = "";
                if (params.containsKey("fd_uid")){
                    fd_uid = params.get("fd_uid").toString();
                }
                String result = new service_cfs_zhaotong().pushTask(app.getUi_userAccount(),app.getUi_userPwd(),fd_uid, json);

                // Only the exact reply "true" succeeds and is passed on unchanged, while "full"
                // and "false" each get their own message.
                switch (result){
                    case "true":
                        subscriber.onNext(result);
                        break;
                    case "full":
                        subscriber.onError(new Throwable("您选择的所有隐患均已加入任务单"));
                        break;
                    case "false":
                        subscriber.onError(new Throwable("上传失败"));
                        break;
                    // Every other reply, including an empty one, is reported as a network error.
                    default:
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                }

            }
        });

    }

}
