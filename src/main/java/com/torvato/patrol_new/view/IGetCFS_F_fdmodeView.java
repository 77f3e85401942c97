/*
 * Receives a list of CFS_F_fdmode entries or an error message.
 */
package com.torvato.patrol_new.view;

import com.torvato.patrol_new.entity.CFS_F_fdmode;

import java.util.List;

public interface IGetCFS_F_fdmodeView {
    void showModeData(List<CFS_F_fdmode> data);
    void setModeError(String error);
}
