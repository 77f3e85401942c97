/*
 * Serializes a list from the caller's map to JSON and sends it to the patrol service with an
 * operation name. The reply is emitted only when it is exactly "true".
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class OperateCFS_F_ORBITBiz implements IOperateCFS_F_ORBITBIz {

    private Gson gson;
    private Cfs119Class app;

    public OperateCFS_F_ORBITBiz() {
        this.gson = new Gson();
        this.app =Cfs119Class.getInstance();
    }

    @Override
    public Observable<String> operateOrbit(Map<String, Object> data) {
        return Observable.create(subscriber -> {
            // data must contain "operate" and "list". A missing "operate" throws on toString,
            // while a missing list is serialized by Gson as JSON null.
            String operate=data.get("operate").toString();
            List list = (List) data.get("list");
            String str = gson.toJson(list);
            String result = new service_cfs_patrol(app.getComm_ip()).operateCFS_F_Orbit(operate,str);
            // Any other reply, including "false" or an empty string, becomes an upload-failed
            // error.
            if (result.equals("true") ){
                subscriber.onNext(result);
            }  else{
                subscriber.onError(new Throwable("上传失败"));
            }
        });
    }
}
