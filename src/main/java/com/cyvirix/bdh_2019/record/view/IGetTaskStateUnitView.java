/*
 * Callback contract for units grouped by task state: it supplies parameters, toggles progress, and
 * receives a TaskUnit list or an error.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.TaskUnit;

import java.util.List;
import java.util.Map;

public interface IGetTaskStateUnitView {
    Map<String, String> getTaskStateUnitParams();
    void showTaskStateUnitProgress();
    void hideTaskStateUnitProgress();
    void showTaskStateUnitData(List<TaskUnit> list);
    void setTaskStateUnitError(String msg);
}
