/*
 * Used by SynchronousPresenter, which reads getSynchronousParams once per run and calls the
 * progress, success and error methods on the main thread.
 */
package com.torvato.patrol_new.view;

import java.util.Map;

public interface ISynchronousDataView {
    Map<String,Object> getSynchronousParams();
    void synchronousSuccess(String success);
    void setSynchronousError(String error);
    void showSynchronousProgress();
    void hideSynchronousProgress();
}
