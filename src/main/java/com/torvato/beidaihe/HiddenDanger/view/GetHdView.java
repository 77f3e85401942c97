/*
 * Callbacks used by the hidden-danger presenter: the view supplies the query map and receives
 * progress toggles, the loaded list and error text, all on the main thread.
 */
package com.torvato.beidaihe.HiddenDanger.view;

import com.torvato.beidaihe.entity.CFS_JX_fd;

import java.util.List;
import java.util.Map;

public interface GetHdView {
    /****
     * 设置HD数据
     * */
    void setHDList(List<CFS_JX_fd> list);

    /***
     * 获取HDList的参数
     * */
    Map<String,Object> getHDParams();

    /**
     * 调用进度条
     * */
    void showHDProgress();

    /**
     * 隐藏进度条
     * */
    void hideHDProgress();

    /**
     *显示数据
     * */
    void showHDData(List<CFS_JX_fd> list);

    /**
     * 设置错误信息
     * */
    void setHDError(String error);
}
