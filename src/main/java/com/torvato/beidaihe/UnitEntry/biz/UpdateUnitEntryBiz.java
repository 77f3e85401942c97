package com.torvato.beidaihe.UnitEntry.biz;

import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 描述：录入或修改九小场所信息业务类
 */
public class UpdateUnitEntryBiz {
    private Cfs119Class app = Cfs119Class.getInstance();

    public Observable<String> updateUnitEntryData(final List<CFS_JX_table> list, final Map<String, Object> params) {
        return Observable.create(subscriber -> {
            Gson gson = new Gson();
            Object state = params.get("state");
            String result = new service_cfs_jx(app.getComm_ip()).operateCFS_JX(
                    (String) params.get("operate"),
                    gson.toJson(params.get("unit")),
                    gson.toJson(list),
                    state == null ? "" : gson.toJson(state));
            if ("".equals(result)) {
                subscriber.onError(new Throwable("网络错误"));
            } else {
                subscriber.onNext(result);
            }
        });
    }
}
