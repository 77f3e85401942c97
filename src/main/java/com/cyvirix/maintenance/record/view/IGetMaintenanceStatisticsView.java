/*
 * Callbacks the statistics presenter drives: it reads request parameters from the view and pushes
 * progress, a data list or an error flag back.
 */
package com.cyvirix.maintenance.record.view;

import com.cyvirix.maintenance.home.entity.MaintenanceData;

import java.util.List;
import java.util.Map;

public interface IGetMaintenanceStatisticsView {

    Map<String,String> getStatisticsParams();

    void showStatisticsData(List<MaintenanceData> data);

    void setStatisticsError();

    void showStatisticsProgress();

    void hideStatisticsProgress();
}
