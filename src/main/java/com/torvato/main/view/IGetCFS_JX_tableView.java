/*
 * Contract for a view that shows a list of table records, toggles a progress indicator and reports
 * load errors.
 */
package com.torvato.main.view;

import com.torvato.main.entity.CFS_JX_table;

import java.util.List;

public interface IGetCFS_JX_tableView {

    // 显示列表
    void showData(List<CFS_JX_table> list);
    // 显示进度条
    void showProgress();
    //隐藏进度条
    void hideProgress();
    // 列表加载异常
    void setError(String message);
}
