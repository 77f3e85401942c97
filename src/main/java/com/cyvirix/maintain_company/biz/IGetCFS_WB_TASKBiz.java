/*
 * Contract for loading CFS_WB_TASK records as an Observable list from string query parameters.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_WB_TASKBiz {
    Observable<List<CFS_WB_TASK>> getData(Map<String,String> params);
}
