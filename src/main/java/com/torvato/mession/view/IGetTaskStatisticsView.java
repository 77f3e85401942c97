/*
 * Declares a statistics screen's callbacks: show and hide progress, supply a parameter map, report
 * an error, and display statistics rows.
 */
package com.torvato.mession.view;

import com.torvato.mession.entity.TaskStatistics;

import java.util.List;
import java.util.Map;

public interface IGetTaskStatisticsView {
    void showProgress();
    Map<String,Object> getParams();
    void setError(String msg);
    void showData(List<TaskStatistics> taskStatisticsList);
    void hideProgress();
}
