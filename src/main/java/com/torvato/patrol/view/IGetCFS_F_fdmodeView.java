/*
 * View contract for mode data: it supplies string request parameters and receives the two fetched
 * lists together in a single call.
 */
package com.torvato.patrol.view;

import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol.entity.CFS_F_fdmode;

import java.util.List;
import java.util.Map;

public interface IGetCFS_F_fdmodeView {
    Map<String, String> getModeParams();

    void showModeData(List<CFS_F_fdmode> cfs_F_fdmodes, List<CFS_F_cktpye> cfs_F_cktpyes);
}
