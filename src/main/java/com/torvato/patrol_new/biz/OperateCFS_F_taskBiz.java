/*
 * Sends a task JSON payload with an operation type to the patrol service and emits the server's
 * "true" or "false" answer.
 */
package com.torvato.patrol_new.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;

public class OperateCFS_F_taskBiz implements IOperateCFS_F_taskBiz {

    private Cfs119Class app;

    public OperateCFS_F_taskBiz() {
        this.app =Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operateCFS_F_task(Map<String, Object> data) {
        return Observable.create(subscriber -> {
            String type=data.get("type").toString();
            String json = data.get("json").toString();
            Log.i("杰森",json);
            String result = new service_cfs_patrol(app.getComm_ip()).operateCFS_F_task(type,json);
            // Both "true" and "false" go to onNext, so the caller can tell a rejected operation
            // from a failed call. Any other reply, such as an empty string, is a network error.
            switch (result){
                case "true":
                    subscriber.onNext(result);
                    break;
                case "false":
                    subscriber.onNext(result);
                    break;
                default:
                    subscriber.onError(new Throwable("网络错误!"));
            }
        });
    }
}
