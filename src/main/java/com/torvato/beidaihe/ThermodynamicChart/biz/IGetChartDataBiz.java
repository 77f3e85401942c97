/*
 * Contract for fetching the chart items for a type label as an Observable list.
 */
package com.torvato.beidaihe.ThermodynamicChart.biz;

import com.torvato.beidaihe.ThermodynamicChart.entity.ChartItem;

import java.util.List;

import rx.Observable;

public interface IGetChartDataBiz {

    Observable<List<ChartItem>> getData(String type);

}
