/*
 * Used by OperateCFS_F_fdPresenter, which calls success only for a "true" or "complete" reply and
 * setOperateError otherwise.
 */
package com.torvato.patrol_new.view;

import java.util.Map;

public interface IOperateCFS_F_fdView {
    Map<String,Object> getOperateParams();
    void success(String success);
    void setOperateError(String error);
    void showOperateProgress();
    void hideOperateProgress();
}
