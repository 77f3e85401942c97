/*
 * Supplies a parameter map through getParams_2, toggles progress, and receives a CFS_task_count
 * list or an error message.
 */
package com.torvato.patrol_new.view;

import com.torvato.patrol_new.entity.CFS_task_count;

import java.util.List;
import java.util.Map;

public interface IGetCFS_task_countView {
    void showProgress();
    void hideProgress();
    Map<String,Object> getParams_2();
    void showData(List<CFS_task_count> data);
    void setError(String error);
}
