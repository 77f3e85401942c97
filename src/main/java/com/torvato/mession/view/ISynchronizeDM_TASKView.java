/*
 * Synchronization callbacks for a screen: show and hide progress, supply a list of parameter maps,
 * and report an error or a success.
 */
package com.torvato.mession.view;

import java.util.List;
import java.util.Map;

public interface ISynchronizeDM_TASKView {
    void showSynchronizeProgress();
    List<Map<String,Object>> getSynchronizeParams();
    void setSynchronizeError(String msg);
    void synchronizeSuccess(String msg);
    void hideSynchronizeProgress();
}
