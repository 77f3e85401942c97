/*
 * Fetches one report for a location, user and date range from the SOAP client, then turns the
 * returned JSON array into a map for the presenter. getData wraps the blocking call in an RxJava 1
 * Observable, so nothing runs until something subscribes, and GetFromPresenter subscribes on the
 * io scheduler. The reply "empty" yields an empty map and an empty string yields an error. Any
 * other reply is parsed into one of three entity lists, chosen by companyTypeLevel.
 */
package com.cyvirix.report_froms.biz;

import com.torvato.datahandling.request.method.service_cfsSmart_new;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.report_froms.entity.UnitFrom;
import com.cyvirix.report_froms.entity.ZhiDuiFrom;
import com.cyvirix.report_froms.entity.ZongDuiFrom;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class GetFromBiz implements IGetFromBiz {
    @Override
    public Observable<Map<String, Object>> getData(Map<String, String> params) {
        return Observable.create(subscriber -> {
            // A missing key is sent to the service as an empty string rather than left out.
            String location = params.containsKey("location") ? params.get("location") : "";
            String startDate = params.containsKey("startDate") ? params.get("startDate") : "";
            String endDate = params.containsKey("endDate") ? params.get("endDate") : "";
            String companyTypeLevel = params.containsKey("companyTypeLevel") ? params.get("companyTypeLevel") : "";
            String userid = params.containsKey("userid") ? params.get("userid") : "";
            String  reportFroms = new service_cfsSmart_new(Cfs119Class.getInstance().getComm_ip())
                    .getReportFroms(location, userid, startDate, endDate);
            switch (reportFroms) {
                case "empty":
                    subscriber.onNext(new HashMap<>());
                    break;
                // An empty reply is reported as an error rather than as an empty report; only the
                // literal "empty" means no data.
                case "":
                    subscriber.onError(new Throwable("网络错误"));
                    break;
                default:
                    Map<String, Object> map = new HashMap<>();
                    // The key of the single map entry depends on the level. For example, "大队"
                    // falls through to the "支队" branch and stores a List<ZhiDuiFrom> under
                    // "zhidui". An empty or unrecognised level, which is also the result when the
                    // parameter is absent, stores ZongDuiFrom objects under "zongdui".
                    switch (companyTypeLevel) {
                        case "支队":
                        case "大队":
                            List<ZhiDuiFrom> zhiDuis = new ArrayList<>();
                            for (JsonElement jsonElement : new JsonParser().parse(reportFroms).getAsJsonArray()) {
                                zhiDuis.add(new Gson().fromJson(jsonElement, ZhiDuiFrom.class));
                            }
                            map.put("zhidui", zhiDuis);
                            break;
                        case "私营企业":
                            List<UnitFrom> units = new ArrayList<>();
                            for (JsonElement jsonElement : new JsonParser().parse(reportFroms).getAsJsonArray()) {
                                units.add(new Gson().fromJson(jsonElement, UnitFrom.class));
                            }
                            map.put("unit", units);
                            break;
                        default:
                            List<ZongDuiFrom> zongduis = new ArrayList<>();
                            for (JsonElement jsonElement : new JsonParser().parse(reportFroms).getAsJsonArray()) {
                                zongduis.add(new Gson().fromJson(jsonElement, ZongDuiFrom.class));
                            }
                            map.put("zongdui", zongduis);
                            break;

                    }
                    subscriber.onNext(map);
                    break;
            }
        });

    }
}
