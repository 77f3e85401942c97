package com.torvato.summary.view;

import com.torvato.summary.entity.Summary;

import java.util.List;
import java.util.Map;

/**
 * 描述:接口
 */
public interface ISummaryView {
    //展示数据
    void showData(List<Summary> summaryList);

    //显示进度框
    void showProgress();

    //隐藏进度框
    void hideProgress();

    //设置list
    void setList(List<Summary> summaryList);

    //获取请求参数
    Map<String ,String > getParams();
}
