/*
 * Callbacks for toggling progress and delivering networking statistics or an error message.
 */
package com.cyvirix.statistics.view;

import com.cyvirix.statistics.entity.NetWorkingStatistics;

import java.util.List;

public interface IGetNetWorkingStatisticsView {
    void showData(List<NetWorkingStatistics> list);

    void setError(String e);

    void showProgress();

    void hideProgress();
}
