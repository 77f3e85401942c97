/*
 * Callback contract for an operation on CFS_XF_JL data: it supplies parameters, shows progress,
 * and receives a success or error message.
 */
package com.torvato.maintenance.view;

import java.util.Map;

public interface IOperateCFS_XF_JLView {

    void showOperateProgress();
    void hideOperateProgress();
    /*入参*/
    Map<String, Object> getOperateParams();
    /*结果*/
    void success(String message);
    void error(String message);

}
