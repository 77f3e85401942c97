/*
 * Used by GetBuildingInfoPresenter: a request string, progress show and hide, then results or
 * error text.
 */
package com.torvato.census.view;

import com.torvato.census.entity.G_BUILDINGINFO;

import java.util.List;

public interface IGetBuildingInfoView {
    String getParam();
    void showProgress();
    void hideProgress();
    void showData(List<G_BUILDINGINFO> list);
    void setError(String string);
}
