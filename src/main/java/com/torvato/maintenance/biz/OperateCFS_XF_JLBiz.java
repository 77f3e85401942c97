/*
 * Uploads each CFS_XF_JL in the list stored under the key jl, serializing each with Gson and
 * making one service call per record. It emits true when every call succeeds and false when a call
 * refuses; any other reply becomes a network error.
 */
package com.torvato.maintenance.biz;

import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.maintenance.entity.CFS_XF_JL;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class OperateCFS_XF_JLBiz implements  IOperateCFS_XF_JLBiz {
    @Override
    public Observable<String> operate(Map<String, Object> param) {
        return Observable.create(new Observable.OnSubscribe<String> () {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Starting at true means an empty list sends nothing and still emits true.
                String string="true";
                List<CFS_XF_JL> jl = (List<CFS_XF_JL>)param.get("jl");
                for (CFS_XF_JL data:jl) {
                   String json = new Gson().toJson(data);
                  string = new service_cfs_zhaotong().operateCFS_XF_JL(json);
                   // stop at the first record that fails
                   if(!string.equals("true")){
                       break;
                   }

                }
                // The variable holds the reply of the last call made. For example, replies true
                // then false stop the loop after the second record and emit false.
                switch(string) {
                    case "true":
                        subscriber.onNext(string);
                        break;
                    case "false":
                        subscriber.onNext(string);
                        break;
                    default:
                        subscriber.onError(new Throwable("网络错误"));
                        break;
                }
            }

        });
    }
}
