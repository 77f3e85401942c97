/*
 * Callbacks for GetFdInfoUnitListPresenter: string parameters for the query, progress toggling,
 * and the unit list or error text.
 */
package com.torvato.beidaihe.Statistics.view;

import com.torvato.beidaihe.entity.CFS_JX_Unit;

import java.util.List;
import java.util.Map;

public interface IGetFdInfoUnitListView {

    void showProgress();

    void hideProgress();

    void showData(List<CFS_JX_Unit> list);

    void setError(String error);

    Map<String,String> getParams_2();
}
