/*
 * Callbacks CurrentPresenter uses on its screen: getParams supplies request parameters, then
 * progress is toggled and either a CFS_Sbdqzt list or an error text arrives.
 */
package com.torvato.current.view;

import com.torvato.current.entity.CFS_Sbdqzt;

import java.util.List;
import java.util.Map;

public interface ICurrentView {
    /**
     * 获取请求参数
     */
    Map<String, String> getParams();

    /**
     * 显示进度条
     */
    void showProgress();

    /**
     * 隐藏进度条
     */
    void hideProgress();

    /**
     *显示数据
     */
    void showData(List<CFS_Sbdqzt> list);
    /**
     *显示错误信息
     */
    void setError(String msg);
}
