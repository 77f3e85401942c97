/*
 * Screen contract for loading CFS_WB_TASK records: show and hide progress, receive the list or an
 * error string, and supply string request parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;

import java.util.List;
import java.util.Map;

public interface IGetCFS_WB_TASKView {
    void showCFS_WB_TASKProgress();
    void showCFS_WB_TASKData(List<CFS_WB_TASK> cfs_wb_task);
    void hideCFS_WB_TASKProgress();
    void setCFS_WB_TASKError(String error);
    Map<String,String> getCFS_WB_TASKParams();
}
