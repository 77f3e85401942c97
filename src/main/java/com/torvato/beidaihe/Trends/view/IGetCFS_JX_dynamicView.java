/*
 * Callbacks the list screen gives GetCFS_JX_dynamicPresenter. getTrendsParams must hold an Integer
 * "curPage" and a "type", and setTrendsError receives the error's text.
 */
package com.torvato.beidaihe.Trends.view;

import com.torvato.beidaihe.entity.CFS_JX_dynamic;

import java.util.List;
import java.util.Map;

public interface IGetCFS_JX_dynamicView {
    public List<CFS_JX_dynamic> getTrendsList();

    public void showTrendsData(List<CFS_JX_dynamic> list);

    public void setTrendsList(List<CFS_JX_dynamic> trendsList);

    public Map<String, Object> getTrendsParams();

    public void showTrendsProgress();

    public void hideTrendsProgress();

    public void setTrendsError(String url);

}
