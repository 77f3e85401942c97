package com.cyvirix.statistics.biz;

import com.cyvirix.statistics.entity.NetWorkingStatistics;

import java.util.List;

import rx.Observable;

/**
 * 联网统计
 */

public interface IGetNetWorkingStatisticsBiz {
    /**
     * 获取联网统计信息
     */
    Observable<List<NetWorkingStatistics>> getData();
}
