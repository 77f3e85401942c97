/*
 * Callbacks that GetNodeStatisticsPresenter uses to read query parameters and to report progress,
 * rows or error text.
 */
package com.torvato.statistics.view;

import java.util.List;
import java.util.Map;

public interface IGetNodeStatisticsView {

    void showData(List<Map<String, Object>> list);

    void hideProgress();

    void showProgress();

    /**
     * The biz reads only startDate, endDate and companyCode and sends missing ones as empty
     * strings.
     */
    Map<String, Object> getParmas();

    void setError(String exception);
}
