/*
 * Loads one page of CFS_F_fd records from the patrol service using account credentials and
 * optional filters taken from a parameter map. Each missing string key becomes "", a missing
 * curPage becomes 0, and the page size is fixed at 15. anyType{} becomes an empty list and an
 * empty reply becomes an error. Any other reply is parsed as a JSON array into CFS_F_fd objects.
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetCFS_F_fdBiz implements IGetCFS_F_fdBiz {
    private Cfs119Class app;
    private Gson gson;

    public GetCFS_F_fdBiz() {
        this.app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    /**
     * @param params 提供userAccount userPwd fd_level fd_status fd_zg_erspn uid t_uid
     *               queryType startDate endDate curPage
     */
    @Override
    public Observable<List<CFS_F_fd>> getCFS_F_fdData(Map<String, Object> params) {
        return Observable.create(subscriber -> {
            // Every filter is optional, and a missing key is sent to the service as an empty
            // string, not as null.
            String userAccount = params.containsKey("userAccount") ? params.get("userAccount").toString() : "";
            String userPwd = params.containsKey("userPwd") ? params.get("userPwd").toString() : "";
            String fd_level = params.containsKey("fd_level") ? params.get("fd_level").toString() : "";
            String fd_status = params.containsKey("fd_status") ? params.get("fd_status").toString() : "";
            String fd_zg_erspn = params.containsKey("fd_zg_erspn") ? params.get("fd_zg_erspn").toString() : "";
            String uid = params.containsKey("uid") ? params.get("uid").toString() : "";
            String t_uid = params.containsKey("t_uid") ? params.get("t_uid").toString() : "";
            String queryType = params.containsKey("queryType") ? params.get("queryType").toString() : "";
            String startDate = params.containsKey("startDate") ? params.get("startDate").toString() : "";
            String endDate = params.containsKey("endDate") ? params.get("endDate").toString() : "";
            // curPage has to be an Integer object in the map, since it is cast straight to int.
            int curPage = params.containsKey("curPage") ? (int) params.get("curPage") : 0;
            service_cfs_patrol service_cfs_patrol = new service_cfs_patrol(app.getComm_ip());
            // The argument order must match the service method exactly, because every filter is a
            // plain String and a swap would still compile.
            String result = service_cfs_patrol.getCFS_F_fd(userAccount, userPwd, fd_level, fd_status, fd_zg_erspn, uid, t_uid, queryType, startDate, endDate, curPage, 15);
            // An empty reply is a network failure, while anyType{} means the query matched
            // nothing.
            if ("".equals(result) || "anyType{}".equals(result)) {
                if ("anyType{}".equals(result)) {
                    subscriber.onNext(new ArrayList<>());
                } else {
                    subscriber.onError(new Throwable("网络错误"));
                }
            } else {
                List<CFS_F_fd> list = new ArrayList<>();
                // The non-empty reply must be a JSON array or parsing throws inside the
                // subscription.
                JsonArray jsonarray = new JsonParser().parse(result).getAsJsonArray();
                for (JsonElement jsonElement : jsonarray) {
                    CFS_F_fd cfs_F_fd = gson.fromJson(jsonElement, CFS_F_fd.class);
                    list.add(cfs_F_fd);
                }
                // Emits the parsed page without a completion signal.
                subscriber.onNext(list);
            }
        });
    }
}
