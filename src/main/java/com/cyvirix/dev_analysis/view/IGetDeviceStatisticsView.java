/*
 * Callbacks that GetDeviceStatisticsPresenter uses: getParams_2 supplies the query, and the other
 * methods show progress, results or an error message.
 */
package com.cyvirix.dev_analysis.view;

import com.cyvirix.dev_analysis.entity.DeviceStatistics;

import java.util.List;
import java.util.Map;

public interface IGetDeviceStatisticsView {
    void showProgress();
    void hideProgress();
    Map<String,String> getParams_2();
    void showData(List<DeviceStatistics> lists);
    void setError(String error);
}
