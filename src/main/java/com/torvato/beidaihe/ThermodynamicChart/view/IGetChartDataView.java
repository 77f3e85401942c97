/*
 * Callbacks a chart screen implements so GetChartDataPresenter can read its type and show
 * progress, errors or data.
 */
package com.torvato.beidaihe.ThermodynamicChart.view;

import com.torvato.beidaihe.ThermodynamicChart.entity.ChartItem;

import java.util.List;

public interface IGetChartDataView {

    void showProgress();

    void hideProgress();

    String getType();

    void setError(String message);

    void showData(List<ChartItem> list);

}
