/*
 * Supplies task query parameters, toggles progress, and receives a CFS_F_task list or an error
 * message.
 */
package com.torvato.patrol_new.view;

import com.torvato.patrol_new.entity.CFS_F_task;

import java.util.List;
import java.util.Map;

public interface IGetCFS_F_taskView {
    Map<String,Object> getTaskParams();
   void showProgress();
   void hideProgress();
    void showTaskData(List<CFS_F_task> data);
    void setError(String error);
}
