package com.cyvirix.statistics.biz;

import com.cyvirix.statistics.entity.AlarmStatistics;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 获取统计报表信息
 */

public interface IGetAnalysisDataBiz {
    /**
     * 根据日期类型获取统计的报警信息
     * @param params "date_type":日期类型；"date":日期；"companyCode":单位编码
     */
    Observable<List<AlarmStatistics>> getData(Map<String, String> params);
}
