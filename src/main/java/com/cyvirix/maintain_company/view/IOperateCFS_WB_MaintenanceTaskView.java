/*
 * Screen contract for a maintenance task operation whose parameters are one string and whose
 * result is a string.
 */
package com.cyvirix.maintain_company.view;

public interface IOperateCFS_WB_MaintenanceTaskView {
    void showOperateProgress();
    void showOperateResult(String result);
    void hideOperateProgress();
    void setOperateError(String error);
    String getOperateParams();
}
