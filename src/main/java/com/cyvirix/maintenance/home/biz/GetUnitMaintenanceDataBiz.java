/*
 * Requests a unit's home page data and splits the parsed response into six tagged MaintenanceData
 * entries, one per section, for a list that picks its row layout by item_type. The unit version
 * leads with person_info (9) and repair (10), followed by notifications (6), repair tasks (1),
 * maintenance tasks (2) and a type 5 entry with no payload. Here the add order matches the
 * creation order.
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

public class GetUnitMaintenanceDataBiz {
    public Observable<List<MaintenanceData>> getData(Map<String, String> params) {
        Retrofit retrofit = BaseRetrofit.getInstance().getRetrofit();
        PersonalService personalService = retrofit.create(PersonalService.class);

        // Exceptions thrown while reading or parsing the body reach subscribers as onError instead
        // of an emitted list.
        return personalService.getUnitHomePageData(params).map(responseBody -> {
            List<MaintenanceData> data = new ArrayList<>();
            String json = Parse.parseJson(responseBody.string());
            Gson gson = new Gson();
            MaintenanceData maintenanceData = gson.fromJson(json, MaintenanceData.class);
            MaintenanceData maintenanceData1 = new MaintenanceData();
            // The section objects hold references to the parsed values and do not copy them.
            maintenanceData1.setPerson_info(maintenanceData.getPerson_info());
            maintenanceData1.setItem_type(9);
            MaintenanceData maintenanceData2 = new MaintenanceData();
            maintenanceData2.setRepair(maintenanceData.getRepair());
            maintenanceData2.setItem_type(10);
            MaintenanceData maintenanceData3 = new MaintenanceData();
            maintenanceData3.setNlist(maintenanceData.getNlist());
            maintenanceData3.setItem_type(6);
            MaintenanceData maintenanceData4 = new MaintenanceData();
            maintenanceData4.setRlist(maintenanceData.getRlist());
            maintenanceData4.setItem_type(1);
            MaintenanceData maintenanceData5 = new MaintenanceData();
            maintenanceData5.setMlist(maintenanceData.getMlist());
            maintenanceData5.setItem_type(2);
            // Only the item_type of this entry is set.
            MaintenanceData maintenanceData6 = new MaintenanceData();
            maintenanceData6.setItem_type(5);
            data.add(maintenanceData1);
            data.add(maintenanceData2);
            data.add(maintenanceData3);
            data.add(maintenanceData4);
            data.add(maintenanceData5);
            data.add(maintenanceData6);
            return data;
        });
    }
}
