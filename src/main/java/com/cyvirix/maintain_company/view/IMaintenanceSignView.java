/*
 * Screen contract for signing a maintenance task: getSignTask supplies the string parameters and
 * showSignData receives the resulting CFS_WB_TASK.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;

import java.util.Map;

public interface IMaintenanceSignView {
    void showSignProgress();
    void showSignData(CFS_WB_TASK cfs_wb_task);
    void hideSignProgress();
    void setSignError(String error);
    Map<String,String> getSignTask();
}
