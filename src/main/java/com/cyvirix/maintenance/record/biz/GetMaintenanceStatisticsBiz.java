/*
 * Fetches the maintenance statistics for the request parameters in map and turns the response into
 * a one-element list for the statistics screen. The body text goes through Parse.parseJson, Gson
 * reads it as a single TaskRecord, and the record is tagged with item type 7 before being wrapped
 * in the list.
 */
package com.cyvirix.maintenance.record.biz;

import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.maintenance.record.entity.TaskRecord;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class GetMaintenanceStatisticsBiz {

    public Observable<List<MaintenanceData>> getData(Map<String,String> map) {
        PersonalService service = BaseRetrofit.getInstance().getRetrofit().create(PersonalService.class);
        return    service.getMaintenanceStatistics(map).
                       map(new Function<ResponseBody, List<MaintenanceData>>() {
                    @Override
                    public List<MaintenanceData> apply(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body at once, and the body cannot be read a
                        // second time.
                        String json = responseBody.string();
                        json = Parse.parseJson(json);
                        List<MaintenanceData> list = new ArrayList<>();
                        TaskRecord taskRecord = new Gson().fromJson(json,TaskRecord.class);
                        // The item type tags this record as the statistics row; as the only
                        // element, it is always at index 0, where the fragment reads it back.
                        taskRecord.setItem_type(7);
                        list.add(taskRecord);
                        return list;
                    }
                });
    }
}
