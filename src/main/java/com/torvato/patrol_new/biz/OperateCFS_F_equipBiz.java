/*
 * Forwards a facility JSON payload, together with its equipment type and operation type, to the
 * patrol service and emits whatever non-empty reply comes back.
 */
package com.torvato.patrol_new.biz;

import android.util.Log;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;

import java.util.Map;

import rx.Observable;

public class OperateCFS_F_equipBiz implements IOperateCFS_F_equipBiz {

    private Cfs119Class app;

    public OperateCFS_F_equipBiz() {
        this.app =Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operateCFS_F_equip(Map<String, Object> data) {
        return Observable.create(subscriber -> {
            // All three keys must be present. The json value must already be serialized by the
            // caller, because nothing here converts it.
            String equipType=data.get("equipType").toString();
            String operateType=data.get("operateType").toString();
            String json = data.get("json").toString();
            Log.i("杰森",json);
            String result = new service_cfs_patrol(app.getComm_ip()).operateCFS_F_equip(equipType,operateType,json);
            // Any non-empty reply reaches onNext, even one that signals failure, so the caller
            // must inspect it. Only an empty reply is treated as an error.
            if (!"".equals(result)){
                subscriber.onNext(result);
            }  else{
                subscriber.onError(new Throwable("网络错误!"));
            }
        });
    }
}
