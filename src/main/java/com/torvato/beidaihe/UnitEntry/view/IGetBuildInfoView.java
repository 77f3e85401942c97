/*
 * Callbacks the build-info presenter drives: progress toggling, error text, the fetched list, and
 * the company code to query.
 */
package com.torvato.beidaihe.UnitEntry.view;

import com.torvato.beidaihe.UnitEntry.entity.BuildInfo;

import java.util.List;

public interface IGetBuildInfoView {
    void showGetDataProgress();

    void hideGetDataProgress();

    void setGetDataError(String message);

    void showBuildData(List<BuildInfo> buildInfos);

    String getCompanyCode();
}
