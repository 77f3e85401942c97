/*
 * Callbacks that GetCFS_FireStationInventoryPresenter uses to read query parameters and to show
 * progress, errors and the inventory list.
 */
package com.torvato.beidaihe.MiniFireStation.view;

import com.torvato.beidaihe.entity.CFS_Firestation_Inventory;

import java.util.List;
import java.util.Map;

public interface IGetCFS_FireStationInventoryView {
    void showProgress();
    void hideProgress();
    void setError(String message);
    /**
     * Read once for each showData call to build the request.
     */
    Map<String, Object> getParmas();
    void showData(List<CFS_Firestation_Inventory> infos);
}
