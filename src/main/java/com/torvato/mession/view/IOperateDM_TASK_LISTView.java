/*
 * Progress, parameter-map, error and success-message callbacks for a screen that operates on
 * task-list entries.
 */
package com.torvato.mession.view;

import java.util.Map;

public interface IOperateDM_TASK_LISTView {
    void showProgress();
    Map<String,Object> getParams_2();
    void setError(String msg);
    void success(String msg);
    void hideProgress();
}
