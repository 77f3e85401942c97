/*
 * Callbacks the statistics presenter calls on the main thread. They supply query parameters,
 * toggle a progress indicator, and show either an error message or the loaded list.
 */
package com.torvato.beidaihe.HiddenStatistics.view;

import com.torvato.beidaihe.entity.CFS_JX_fdstatistics;

import java.util.List;
import java.util.Map;

public interface GetStatisticsView {
    void showStatisticsProgress();

    void hideStatisticsProgress();

    Map<String,Object> getStatisticsParams();

    void setStatisticsError(String msg);

    void showStatisticsData(List<CFS_JX_fdstatistics> data);
}
