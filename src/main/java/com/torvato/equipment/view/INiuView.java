/*
 * View side of NiuPresenter, giving it status, params and the current list and receiving progress
 * changes and results.
 */
package com.torvato.equipment.view;

import com.torvato.equipment.entity.CFS_sbxj_info;

import java.util.List;
import java.util.Map;

public interface  INiuView {
    String getStatus();
    Map<String, String> getPararms();
    List<CFS_sbxj_info> getList();
    void setList(List<CFS_sbxj_info> list);
    void showProgress();

    void hideProgress();

    void showData(List<CFS_sbxj_info> info);

}
