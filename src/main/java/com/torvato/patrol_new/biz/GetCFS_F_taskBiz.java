/*
 * Loads one page of patrol tasks as CFS_F_task objects. Credentials come from the app singleton,
 * while name, company, date range, result and page come from an optional-key parameter map, with a
 * fixed page size of 15. In this service an empty result is the literal [] rather than anyType{}.
 * The empty string signals a failure.
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetCFS_F_taskBiz implements IGetCFS_F_taskBiz {
    private Cfs119Class app;
    private Gson gson;

    public GetCFS_F_taskBiz() {
        app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    /**
     * @param params 提供userName companyName startDate endDate
     *               curPage 当前页数 result 巡检结果
     */
    @Override
    public Observable<List<CFS_F_task>> getCFS_F_task(Map<String, Object> params) {
        return Observable.create(subscriber -> {
            // Any key that is absent is passed on as an empty string, so an empty map asks for
            // page 0 with no filters.
            String userName = params.containsKey("userName") ? params.get("userName").toString() : "";
            String companyName = params.containsKey("companyName") ? params.get("companyName").toString() : "";
            String startDate = params.containsKey("startDate") ? params.get("startDate").toString() : "";
            String endDate = params.containsKey("endDate") ? params.get("endDate").toString() : "";
            String result_task = params.containsKey("result") ? params.get("result").toString() : "";
            // The map must store curPage as an Integer for this cast to succeed.
            int curPage = params.containsKey("curPage") ? (int) params.get("curPage") : 0;
            service_cfs_patrol service_cfs_patrol = new service_cfs_patrol(app.getComm_ip());
            // The account and password are read from the app singleton at call time, so they
            // reflect whoever is logged in when the subscription runs.
            String result = service_cfs_patrol.getCFS_F_task(app.getUi_userAccount(), app.getUi_userPwd(), userName, companyName, startDate, endDate, result_task, curPage, 15);
            // [] is checked before parsing and mapped to an empty list. The empty string, for
            // example after a failed request, becomes an error.
            if (result.equals("") || "[]".equals(result)) {
                if (result.equals("[]")) {
                    subscriber.onNext(new ArrayList<>());
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            } else {
                List<CFS_F_task> list = new ArrayList<>();
                // Any other reply is parsed as a JSON array; a non-array reply throws inside the
                // subscription.
                JsonArray jsonarray = new JsonParser().parse(result).getAsJsonArray();
                for (JsonElement jsonElement : jsonarray) {
                    CFS_F_task cfs_F_task1 = gson.fromJson(jsonElement, CFS_F_task.class);
                    list.add(cfs_F_task1);
                }
                // The page is emitted once and the stream is not completed here.
                subscriber.onNext(list);
            }
        });
    }
}
