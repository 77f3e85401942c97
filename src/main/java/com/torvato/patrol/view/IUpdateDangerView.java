/*
 * View contract for updating a danger record, taking object-valued parameters and reporting a
 * result string or an error.
 */
package com.torvato.patrol.view;

import java.util.Map;

public interface IUpdateDangerView {
    Map<String, Object> getUpdateDangerParams();

    void showUpdateDangerProgress();

    void hideUpdateDangerProgress();

    void update(String result);

    void setUpdateDangerError(String msg);
}
