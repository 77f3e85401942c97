/*
 * Equipment query view contract: it supplies request parameters, toggles progress, and takes a
 * result map or error text.
 */
package com.torvato.patrol_new.view;

import java.util.Map;

public interface IGetCFS_F_equipView {
    Map<String,Object> getEquipParams();
    void showEquipProgress();
    void hideEquipProgress();
    void showEquipData(Map<String,Object> params);
    void setEquipError(String error);
}
