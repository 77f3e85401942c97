/*
 * Forwards the map's json and files entries to Service_Cfs_Wb.operateCFS_WB_TASK each time the
 * returned Observable is subscribed, and emits the reply string. An empty reply signals an error;
 * any other reply, including one such as "false", is passed on unchanged.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.service.Service_Cfs_Wb;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 功能：维保合同新增、编辑、删除
 */
public class OperateCFS_WB_TASKBiz implements IOperateCFS_WB_TASKBiz {
    @Override
    public Observable<String> operate(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Absent keys become empty strings rather than null, so a map holding only "json"
                // still sends files as "".
                String json = map.containsKey("json") ? map.get("json") : "";
                String files = map.containsKey("files") ? map.get("files") : "";
                Service_Cfs_Wb service = new Service_Cfs_Wb();
                // Each subscription creates a new service object and repeats the request, so
                // subscribing twice sends the operation twice.
                String result = service.operateCFS_WB_TASK(json,files );
                // 解析数据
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
