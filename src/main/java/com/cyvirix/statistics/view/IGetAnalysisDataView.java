/*
 * Callbacks the analysis presenter drives, plus the request parameters it reads once per load.
 */
package com.cyvirix.statistics.view;

import com.cyvirix.statistics.entity.AlarmStatistics;

import java.util.List;
import java.util.Map;

public interface IGetAnalysisDataView {
    void showData(List<AlarmStatistics> list);

    void setError(String e);

    void showProgress();

    void hideProgress();

    Map<String, String> getParmas();
}
