/*
 * Callbacks that UpdateStationPresenter uses to get the update parameters and report progress,
 * failure or success.
 */
package com.torvato.beidaihe.MiniFireStation.view;

import java.util.Map;

public interface IUpdateStationView {
    void showUpdateStationProgress();

    void hideUpdateStationProgress();

    void setUpdateStationError(String msg);

    Map<String, Object> getUpdateStationParams();
    void updateSuccess();
}
