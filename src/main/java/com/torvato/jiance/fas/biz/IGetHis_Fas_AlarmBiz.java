/*
 * Contract for loading one page of historical alarm records as an Observable, driven by a curPage
 * parameter.
 */
package com.torvato.jiance.fas.biz;

import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetHis_Fas_AlarmBiz {
    Observable<List<CFS_Fas_AlarmInfo>> getData(Map<String, Object> map);
}
