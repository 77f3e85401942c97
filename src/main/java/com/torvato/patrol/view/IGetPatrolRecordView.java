/*
 * View contract for patrol records: it supplies string parameters and toggles progress. It
 * receives the task list and the danger list together in one callback, or an error message.
 */
package com.torvato.patrol.view;

import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.entity.TaskInfo;

import java.util.List;
import java.util.Map;

public interface IGetPatrolRecordView {
    Map<String,String> getPatrolRecordParams();

    void showPatrolRecordProgress();

    void hidePatrolRecordProgress();

    /**
     * Both lists arrive in a single call, so the view can draw them together.
     */
    void showPatrolRecordData(List<TaskInfo> taskInfos, List<FireDanger> dangers);

    void setPatrolRecordError(String msg);
}
