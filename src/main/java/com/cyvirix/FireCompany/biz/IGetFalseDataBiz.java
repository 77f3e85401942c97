/*
 * Contract for loading FalseData rows, which may include FalseLineData instances, as an Observable
 * list.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.FalseData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetFalseDataBiz
{
    Observable<List<FalseData>> getData(Map<String,Object> stringStringMap);
}
