/*
 * Screen contract for a CFS_WB_TASK operation, sent as string key/value parameters and answered
 * with a result string.
 */
package com.cyvirix.maintain_company.view;

import java.util.Map;

public interface IOperateCFS_WB_TASKView {
    void showOperateProgress();
    void showOperateResult(String result);
    void hideOperateProgress();
    void setOperateError(String error);
    Map<String,String> getOperateParams();
}
