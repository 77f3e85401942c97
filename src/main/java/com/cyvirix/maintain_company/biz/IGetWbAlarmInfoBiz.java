/*
 * Contract for loading WbAlarmInfo records as an Observable list from string filter parameters.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.WbAlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetWbAlarmInfoBiz {
    Observable<List<WbAlarmInfo>> getData(Map<String,String> params);
}
