/*
 * Callbacks for loading unit maintenance data: progress on and off, the resulting list or an error
 * text, and request parameters.
 */
package com.cyvirix.maintenance.home.view;

import com.cyvirix.maintenance.home.entity.MaintenanceData;

import java.util.List;
import java.util.Map;

public interface IGetUnitMaintenanceDataView {

    void showProgress();

    void hideProgress();

    void showData(List<MaintenanceData> dataList);

    void setError(String error);

    Map<String,String> getParams();
}
