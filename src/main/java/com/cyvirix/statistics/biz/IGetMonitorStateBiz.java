package com.cyvirix.statistics.biz;

import com.cyvirix.statistics.entity.MonitorState;

import java.util.List;

import rx.Observable;

/**
 * 监控主机实时状态
 */

public interface IGetMonitorStateBiz {
    /**
     * 获取监控主机实时状态
     */
    Observable<List<MonitorState>> getData();
}
