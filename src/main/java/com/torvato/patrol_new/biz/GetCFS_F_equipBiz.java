/*
 * Queries equipment or checkpoints page by page, reading filters from a loosely typed map. Absent
 * optional keys default to "" or to page 0, with a fixed page size of 15. queryType decides the
 * parsed type: 消防设施 yields CFS_RFID_SB rows under "slist", and any other value yields
 * CFS_F_checkpoint rows under "clist". The result is emitted as a single map.
 */
package com.torvato.patrol_new.biz;

import com.torvato.datahandling.request.method.service_cfs_patrol;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetCFS_F_equipBiz implements IGetCFS_F_equipBiz {
    private Cfs119Class app;
    private Gson gson;

    public GetCFS_F_equipBiz() {
        this.app = Cfs119Class.getInstance();
        gson = new Gson();
    }

    /**
     * @param map queryType curPage p_ck_uid equipType keyword key value companyCode
     */
    @Override
    public Observable<Map<String, Object>> getCFS_F_equip(Map<String, Object> map) {
        return Observable.create(subscriber -> {
            // queryType is read without a containsKey check, so it must be present in the map.
            String queertype = map.get("queryType").toString();
            // curPage must be stored as an Integer, because the cast from Object fails for other
            // numeric types such as Long or String.
            int pn = map.containsKey("curPage") ? (int) map.get("curPage") : 0;
            String modeuid = map.containsKey("p_ck_uid") ? map.get("p_ck_uid").toString() : "";
            String deviceuid = map.containsKey("equipType") ? map.get("equipType").toString() : "";
            String keyword = map.containsKey("keyword") ? map.get("keyword").toString() : "";
            String key = map.containsKey("key") ? map.get("key").toString() : "";
            String value = map.containsKey("value") ? map.get("value").toString() : "";
            String company = map.containsKey("companyCode") ? map.get("companyCode").toString() : "";
            service_cfs_patrol service_cfs_patrol = new service_cfs_patrol(app.getComm_ip());
            // Requests page pn with 15 rows, so curPage 2 asks for the third block of 15 when
            // pages start at 0.
            String result = service_cfs_patrol.getCFS_F_equip(queertype, company, keyword, deviceuid, modeuid, key, value, pn, 15);
            // Here anyType{} is reported as an error carrying the no-data message rather than an
            // empty result. Callers must treat that error as the end of the data, not as a
            // failure.
            if (result.equals("") || "anyType{}".equals(result)) {
                if (result.equals("anyType{}")) {
                    subscriber.onError(new Throwable("无数据"));
                } else
                    subscriber.onError(new Throwable("网络错误!"));
            } else {
                Map<String, Object> resultMap = new HashMap<>();
                JsonArray array = new JsonParser().parse(result).getAsJsonArray();
                // Only this exact text selects the RFID-device parse; every other queryType is
                // parsed as checkpoints.
                if (queertype.equals("消防设施")) {
                    List<CFS_RFID_SB> slist = new ArrayList<>();
                    for (JsonElement jsonElement : array) {
                        CFS_RFID_SB cfs_rfid_sb = gson.fromJson(jsonElement, CFS_RFID_SB.class);
                        slist.add(cfs_rfid_sb);
                    }
                    // Callers must look up the key that matches the queryType they sent, since
                    // only one of "slist" or "clist" is ever put in the map.
                    resultMap.put("slist", slist);
                } else {
                    List<CFS_F_checkpoint> clist = new ArrayList<>();
                    for (JsonElement jsonElement : array) {
                        CFS_F_checkpoint checkpoint = gson.fromJson(jsonElement, CFS_F_checkpoint.class);
                        clist.add(checkpoint);
                    }
                    resultMap.put("clist", clist);
                }
                // The map holds exactly one entry, the list for the chosen type.
                subscriber.onNext(resultMap);
            }
        });
    }
}
