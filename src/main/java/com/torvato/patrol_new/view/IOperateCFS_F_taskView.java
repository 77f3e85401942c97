/*
 * Used by OperateCFS_F_taskPresenter: getParasm supplies the request map, and success or setError
 * follows hideProgress on the main thread.
 */
package com.torvato.patrol_new.view;

import java.util.Map;

public interface IOperateCFS_F_taskView {
    Map<String,Object> getParasm();
    void success(String s);
    void setError(String s);
    void showProgress();
    void hideProgress();
}
