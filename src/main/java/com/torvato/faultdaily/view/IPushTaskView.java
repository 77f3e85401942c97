/*
 * View callbacks for pushing a task: supplies parameters, toggles progress, and receives the new
 * task id or an error.
 */
package com.torvato.faultdaily.view;

import java.util.Map;

public interface IPushTaskView {
    void hidePushProgress();
    void pushSuccess(String task_id);
    void setPushError(String error);
    void showPushProgress();
    Map<String, Object> getPushParams();
}
