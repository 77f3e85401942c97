/*
 * Callbacks for GetFdInfoStatisticsDataPresenter: getType selects the query, plus progress
 * toggling and the resulting statistics list.
 */
package com.torvato.beidaihe.Statistics.view;

import com.torvato.beidaihe.Statistics.entity.FD_Info_Statistics;

import java.util.List;

public interface IGetFdInfoStatisticsDataView {

    void showProgress();

    void hideProgress();

    void showData(List<FD_Info_Statistics> map);

    void setError(String error);

    String getType();
}
