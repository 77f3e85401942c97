/*
 * Callback contract for one inspection task: it gives the parameters, toggles progress, and
 * receives a single InspectTask or an error.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.InspectTask;

import java.util.Map;

public interface IGetInspectTaskView {
    Map<String, String> getInspectTaskParams();
    void showInspectTaskProgress();
    void hideInspectTaskProgress();
    void showInspectTaskData(InspectTask inspectTask);
    void setInspectTaskError(String msg);
}
