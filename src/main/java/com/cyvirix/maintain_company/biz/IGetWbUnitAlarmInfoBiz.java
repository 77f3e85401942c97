/*
 * Declares one call mapping string parameters to an RxJava Observable of a Wb_Unit_AlarmInfo list.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.Wb_Unit_AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能：单位报警信息业务层
 */
public interface IGetWbUnitAlarmInfoBiz {
    Observable<List<Wb_Unit_AlarmInfo>> getData(Map<String,String> map);
}
