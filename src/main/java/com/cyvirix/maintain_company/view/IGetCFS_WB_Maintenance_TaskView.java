/*
 * Screen contract for loading maintenance tasks: progress on and off, the loaded
 * CFS_WB_Maintenance_Task list, an error string, and the string request parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;

import java.util.List;
import java.util.Map;

public interface IGetCFS_WB_Maintenance_TaskView {

    void showMaintenanceTaskProgress();
    void showMaintenanceTaskData(List<CFS_WB_Maintenance_Task> maintenanceTasks);
    void hideMaintenanceTaskProgress();
    void setMaintenanceTaskError(String error);
    Map<String,String> getMaintenanceTaskParams();
}
