/*
 * Callbacks for a CFS_JX_table detail load, each name carrying a MiniUnitDetail prefix: supply
 * parameters, toggle progress, report an error message, and receive the records.
 */
package com.torvato.beidaihe.FireInspection.view;

import com.torvato.main.entity.CFS_JX_table;

import java.util.List;
import java.util.Map;

public interface IGetMiniUnitDetailView {
    void showMiniUnitDetailData(List<CFS_JX_table> data);

    void setMiniUnitDetailError(String msg);

    void showMiniUnitDetailProgress();

    void hideMiniUnitDetailProgress();

    Map<String, Object> getMiniUnitDetailParams();
}
