/*
 * Wraps the sign request in a cold RxJava Observable. Each subscription reads six map entries,
 * calls Service_Cfs_Wb.maintenanceSign and turns its string reply into either an error or one
 * CFS_WB_TASK. The work runs on the subscribing thread unless a scheduler is applied.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.service.Service_Cfs_Wb;
import com.google.gson.Gson;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class MaintenanceSignBiz implements IMaintenanceSignBiz {
    @Override
    public Observable<CFS_WB_TASK> sign(final Map<String, String> map) {
        return Observable.create(new Observable.OnSubscribe<CFS_WB_TASK>() {
            @Override
            public void call(Subscriber<? super CFS_WB_TASK> subscriber) {
                // 参数
                String userautoid = map.containsKey("userautoid") ? map.get("userautoid") : "";
                // A missing key is sent as an empty string, and the map is read only at
                // subscription time, not when sign() is called.
                String userAccount = map.containsKey("userAccount") ? map.get("userAccount") : "";
                String userName = map.containsKey("userName") ? map.get("userName") : "";
                String files = map.containsKey("files") ? map.get("files") : "";
                String fault_location = map.containsKey("fault_location") ? map.get("fault_location") : "";
                String fault_content = map.containsKey("fault_content") ? map.get("fault_content") : "";
                Service_Cfs_Wb service = new Service_Cfs_Wb();
                // A null reply would throw NullPointerException at the switch, because switching
                // on a String dereferences it.
                String result = service.maintenanceSign(userautoid,userAccount,userName,files,fault_location,fault_content );
                // 解析数据
                switch (result){
                    case ""://网络异常
                    // The literal "false" gets the same error as the empty reply, so subscribers
                    // cannot tell the two apart.
                    case "false":
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                    case "empty"://数据为空
                        subscriber.onNext(new CFS_WB_TASK());
                        break;
                    default:
                        // Any other reply is parsed as CFS_WB_TASK JSON; for example, "{}" yields
                        // the same default object as "empty".
                        subscriber.onNext(new Gson().fromJson(result,CFS_WB_TASK.class));
                        break;
                }
            }
        });
    }
}
