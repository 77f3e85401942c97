/*
 * Callbacks a trends data screen provides so its presenter can show progress, data or errors.
 */
package com.torvato.bigdata.view;

import com.torvato.bigdata.entity.TrendsData;

import java.util.List;

public interface IGetTrendsDataView {
    void showTrendsProgress();

    void setTrendsError(String msg);

    void hideTrendsProgress();

    void showTrendsdata(List<TrendsData> data);
}
