/*
 * View contract for task info: parameters, progress, and results or an error. It also keeps a
 * TaskInfo list that callers can get or set, for example to merge pages.
 */
package com.torvato.patrol.view;

import com.torvato.patrol.entity.TaskInfo;

import java.util.List;
import java.util.Map;

public interface IGetTaskInfoView {
    Map<String, String> getTaskInfoParams();

    void showTaskInfoProgress();

    void hideTaskInfoProgress();

    void showTaskInfoData(List<TaskInfo> taskInfoList);

    void setTaskInfoError(String msg);

    List<TaskInfo> getTaskInfoList();

    void setTaskInfoList(List<TaskInfo> taskInfoList);
}
