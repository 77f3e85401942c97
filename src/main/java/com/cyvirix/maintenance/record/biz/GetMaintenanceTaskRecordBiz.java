/*
 * Fetches one page of task records and builds a single MaintenanceData with item type 8, holding
 * either repair or maintenance tasks. The task_type value in the request map picks the list:
 * "repair" fills the repair list, and any other value fills the maintenance list. The body goes
 * through Parse.parseJson; the text "empty" gives an object with an empty list, and anything else
 * must be a JSON array.
 */
package com.cyvirix.maintenance.record.biz;

import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.entity.MaintenanceTask;
import com.cyvirix.maintenance.home.entity.RepairTask;
import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public class GetMaintenanceTaskRecordBiz {

    public Observable<MaintenanceData> getData(Map<String,String> map) {
        PersonalService personalService = BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class);
        return personalService.getTaskRecord(map).map(new Function<ResponseBody, MaintenanceData>() {
            @Override
            public MaintenanceData apply(ResponseBody responseBody) throws Exception {
                String task_type = map.get("task_type");
                String json = responseBody.string();
                json = Parse.parseJson(json);
                MaintenanceData data = new MaintenanceData();
                data.setItem_type(8);
                // Creating the list up front means callers get a non-null list of the chosen kind,
                // even when there are no results.
                if (task_type.equals("repair")) data.setRlist(new ArrayList<>());
                else data.setMlist(new ArrayList<>());
                if (json.equals("empty")) return data;
                JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                // Each array element becomes one task, so an array of three objects adds three
                // entries in the same order.
                for (JsonElement item : array) {
                    if (task_type.equals("repair")) data.getRlist().add(new Gson().fromJson(item, RepairTask.class));
                    else data.getMlist().add(new Gson().fromJson(item, MaintenanceTask.class));
                }
                return data;
            }
        });
    }
}
