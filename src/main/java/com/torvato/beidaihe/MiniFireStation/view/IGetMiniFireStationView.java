/*
 * Callbacks that GetMiniFireStationPresenter uses to get request parameters and to show progress,
 * errors and the station list.
 */
package com.torvato.beidaihe.MiniFireStation.view;

import com.torvato.beidaihe.entity.CFS_Firestation;

import java.util.List;
import java.util.Map;

public interface IGetMiniFireStationView {
    void showMiniFireStationProgress();

    void hideMiniFireStationProgress();

    void setMiniFireStationError(String message);

    /**
     * Read each time showData is called, before the request is subscribed.
     */
    Map<String, Object> getMiniFireStationParams();

    void showMiniFireStationData(List<CFS_Firestation> infos);
}
