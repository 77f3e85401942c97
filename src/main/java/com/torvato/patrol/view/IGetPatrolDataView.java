/*
 * View contract for patrol data: it supplies parameters, shows progress, and receives results or
 * an error. It also keeps a PatrolData list that callers can read and replace.
 */
package com.torvato.patrol.view;

import com.torvato.patrol.entity.PatrolData;

import java.util.List;
import java.util.Map;

public interface IGetPatrolDataView {
    Map<String,String> getParams();

    void showProgress();
    void hideProgress();
    void showData(List<PatrolData> patrolLists);
    void setError(String msg);

    List<PatrolData> getPatrolList();

    void setPatrolList(List<PatrolData> patrolDatas);
}
