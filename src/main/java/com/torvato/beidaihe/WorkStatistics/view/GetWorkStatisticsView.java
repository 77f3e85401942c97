/*
 * Callbacks the presenter uses: the view supplies request params and gets progress, data and error
 * updates on the main thread.
 */
package com.torvato.beidaihe.WorkStatistics.view;

import com.torvato.beidaihe.WorkStatistics.entity.CFS_JX_WokrStatistics;

import java.util.List;
import java.util.Map;

public interface GetWorkStatisticsView {
    void showProgress();
    void hideProgress();
    void showData(List<CFS_JX_WokrStatistics> list);
    Map<String, Object> getParams();
    void setError(String s);
}
