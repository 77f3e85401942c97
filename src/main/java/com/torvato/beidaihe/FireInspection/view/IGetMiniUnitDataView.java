/*
 * Screen callbacks for CFS_JX_Unit records: supply parameters through getParams_2, toggle
 * progress, report an error, and receive the records through setList or showData.
 */
package com.torvato.beidaihe.FireInspection.view;

import com.torvato.beidaihe.entity.CFS_JX_Unit;

import java.util.List;
import java.util.Map;

/**
 * 展示微型消防
 */
public interface IGetMiniUnitDataView {

    void showProgress();

    void hideProgress();

    void setError(String msg);

    void showData(List<CFS_JX_Unit> data);

    void setList(List<CFS_JX_Unit> data);

    Map<String, Object> getParams_2();
}
