/*
 * Callbacks ControllerErrorPresenter drives: it reads status, params and the current list, toggles
 * progress, and shows then stores each loaded list.
 */
package com.torvato.equipment.view;

import com.torvato.equipment.entity.CFS_sbxj_info;

import java.util.List;
import java.util.Map;

public interface IControllerErrorView {
    String getStatus();

    Map<String, String> getParams_2();

    void showProgress();

    void hideProgress();

    void showData(List<CFS_sbxj_info> info);

    List<CFS_sbxj_info> getlist();
    void setlist(List<CFS_sbxj_info> list);
}
