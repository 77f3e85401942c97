/*
 * Declares an RxJava Observable fetch of FD_Info_Statistics records for one village string.
 */
package com.torvato.beidaihe.Statistics.biz;

import com.torvato.beidaihe.Statistics.entity.FD_Info_Statistics;

import java.util.List;

import rx.Observable;

public interface IGetFdInfoStatisticsDataBiz {
    Observable<List<FD_Info_Statistics>> getData(String village);
}
