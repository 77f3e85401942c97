/*
 * Callbacks for the update call: parameters in, progress toggles, then an error message or a
 * result string.
 */
package com.cyvirix.Operation.view;

import java.util.Map;

public interface IUpdateUnitInfoView {
    Map<String, String> getUpdateParams();

    void showUpdateProgress();

    void hideUpdateProgress();

    void setUpdateError(String e);

    void showUpdateResult(String data);
}
