/*
 * Callbacks the task-record presenter drives: request parameters come in, then progress, one
 * record or an error message go out.
 */
package com.cyvirix.maintenance.record.view;

import com.cyvirix.maintenance.home.entity.MaintenanceData;

import java.util.Map;

public interface IGetMaintenanceTaskRecordView {

    Map<String,String> getParams_2();

    void showMaintenanceTaskData(MaintenanceData data);

    void setError(String error);

    void showProgress();

    void hideProgress();
}
