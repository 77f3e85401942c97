/*
 * Fetches a single inspect task from the remote service and maps the parsed JSON object onto an
 * InspectTask.
 */
package com.cyvirix.bdh_2019.record.biz;

import com.cyvirix.bdh_2019.record.entity.InspectTask;
import com.cyvirix.bdh_2019.service.BdhService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

public class GetInspectTaskBiz {

    public Observable<InspectTask> getData(Map<String, String> map) {
        return BaseRetrofit.getInstance().getRetrofit().create(BdhService.class)
                .getInspectTask(map)
                .map(responseBody -> {
                    String result = Parse.parseJson(responseBody.string());
                    // On "empty", a blank InspectTask whose fields are all null, ilist included,
                    // is emitted instead. A successful call therefore always yields one value, and
                    // callers must check its fields.
                    if (!result.equals("empty")) {
                        Gson gson = new Gson();
                        return gson.fromJson(result,  InspectTask.class);
                    }

                    return new InspectTask();
                });
    }
}
