/*
 * Requests a maintenance person's home page data and splits the parsed response into five tagged
 * MaintenanceData entries, one per section. Unlike the manager version, the second entry holds
 * flist with item_type 3 in place of the notification list. The emitted order is info (0), flist
 * (3), repair tasks (1), maintenance tasks (2) and a type 5 entry that carries no data.
 */
package com.cyvirix.maintenance.home.biz;

import com.cyvirix.maintenance.home.entity.MaintenanceData;
import com.cyvirix.maintenance.home.service.PersonalService;
import com.cyvirix.service.BaseRetrofit;
import com.cyvirix.service.Parse;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class GetPersonMaintenanceDataBiz {

    public Observable<List<MaintenanceData>> getData(Map<String, String> params) {
        Retrofit retrofit = BaseRetrofit.getInstance().getRetrofit();
        PersonalService personalService = retrofit.create(PersonalService.class);
        // Errors thrown inside the mapping, from reading the body or from Gson, reach subscribers
        // as onError.
        return personalService.getPersonalHomePageData(params).map(responseBody -> {
            List<MaintenanceData> data = new ArrayList<>();
            String json = Parse.parseJson(responseBody.string());
            Gson gson = new Gson();
            MaintenanceData maintenanceData = gson.fromJson(json, MaintenanceData.class);
            MaintenanceData maintenanceData1 = new MaintenanceData();
            // Each section object only copies a reference to the parsed value, so all entries
            // share the lists of the one parsed response.
            maintenanceData1.setInfo(maintenanceData.getInfo());
            maintenanceData1.setItem_type(0);
            MaintenanceData maintenanceData2 = new MaintenanceData();
            maintenanceData2.setRlist(maintenanceData.getRlist());
            maintenanceData2.setItem_type(1);
            MaintenanceData maintenanceData3 = new MaintenanceData();
            maintenanceData3.setMlist(maintenanceData.getMlist());
            maintenanceData3.setItem_type(2);
            MaintenanceData maintenanceData4 = new MaintenanceData();
            maintenanceData4.setFlist(maintenanceData.getFlist());
            maintenanceData4.setItem_type(3);
            // Only the item_type of this entry is set.
            MaintenanceData maintenanceData5 = new MaintenanceData();
            maintenanceData5.setItem_type(5);
            // Adding entry 4 second places the flist section directly after the info entry.
            data.add(maintenanceData1);
            data.add(maintenanceData4);
            data.add(maintenanceData2);
            data.add(maintenanceData3);
            data.add(maintenanceData5);
            return data;
        });
    }
}
