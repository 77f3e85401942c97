/*
 * Contract driven by OperateCFS_F_equipPresenter: parameters go in, progress is toggled, then
 * success or setError is called on the main thread.
 */
package com.torvato.patrol_new.view;

import java.util.Map;

public interface IOperateCFS_F_equipView {
    Map<String,Object> getParams_2();
    void showEquipProgress();
    void hideEquipProgress();
    void success(String s);
    void setError(String s);
}
