/*
 * Fetches the CFS_JX_table rows for one unit from service_cfs_jx and emits them as a list through
 * an RxJava Observable. The caller passes a CFS_JX_Unit under the key unit in a params map, and
 * only its company code is sent to the service. A null or empty reply becomes an error; any other
 * reply is parsed as a JSON array.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.datahandling.request.method.service_cfs_jx;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：查询小场所隐患信息业务类
 */

public class GetMiniUnitDetailBiz implements IGetMiniUnitDetailBiz {

    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    public Observable<List<CFS_JX_table>> getMiniUnitDetail(final Map<String, Object> params) {
        return Observable.create(new Observable.OnSubscribe<List<CFS_JX_table>>() {
            @Override
            public void call(Subscriber<? super List<CFS_JX_table>> subscriber) {
                // The map must hold a CFS_JX_Unit under unit. A missing entry causes a
                // NullPointerException on the next line, and an object of another type fails the
                // cast.
                CFS_JX_Unit info = (CFS_JX_Unit) params.get("unit");
                String result = new service_cfs_jx(app.getComm_ip()).getCFS_JX(info.getCompanyCode());
                if(result != null && !"".equals(result)){
                    List<CFS_JX_table> lists = new ArrayList<>();
                    Gson gson = new Gson();
                    JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                    for (JsonElement element : array) {
                        CFS_JX_table inf = gson.fromJson(element,CFS_JX_table.class);
                        lists.add(inf);
                    }
                    subscriber.onNext(lists);
                }else{
                    subscriber.onError(new Throwable("网络错误"));
                }
            }
        });
    }
}
