/*
 * Callbacks GetHisDataPresenter uses on its screen: getParams_2 supplies object-valued request
 * parameters, then progress is toggled and either row maps or an error text arrive.
 */
package com.torvato.current.view;

import java.util.List;
import java.util.Map;

public interface IGetHisDataView {
    /**
     * 获取请求参数
     */
    Map<String, Object> getParams_2();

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
    void showData(List<Map<String, Object>> data);
    /**
     *显示错误信息
     */
    void setError(String msg);
}
