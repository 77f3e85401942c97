/*
 * Callbacks for an update request: supply its parameters, toggle progress, and receive either a
 * success message or an error message.
 */
package com.torvato.beidaihe.FireInspection.view;

import java.util.Map;

public interface IUpdateHDView {
    void showUpdateProgress();
    void hideUpdateProgress();
    void setUpdateError(String msg);
    void success(String msg);
    Map<String, Object> getUpdateParams();
}
