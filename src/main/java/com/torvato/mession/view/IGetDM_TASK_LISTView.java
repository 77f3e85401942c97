/*
 * Declares a task-list screen's callbacks: show and hide progress, supply request parameters,
 * report an error, and display the task rows.
 */
package com.torvato.mession.view;

import com.torvato.mession.entity.DM_TASK_LIST;

import java.util.List;
import java.util.Map;

public interface IGetDM_TASK_LISTView {
    void showTaskProgress();
    Map<String,Object> getTaskParams();
    void setTaskError(String msg);
    void showTaskData(List<DM_TASK_LIST> dMTaskListList);
    void hideTaskProgress();
}
