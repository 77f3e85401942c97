/*
 * Declares one call mapping string parameters to an RxJava Observable of a Wb_UnitInfo list.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.Wb_UnitInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能：单位信息业务层
 */
public interface IGetWbUnifIntoBiz {
    Observable<List<Wb_UnitInfo>> getData(Map<String,String> map);
}
