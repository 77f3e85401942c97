/*
 * Contract for loading CFS_WB_evaluate records as an Observable list from string query parameters.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_evaluate;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_WB_evaluateBiz {
    Observable<List<CFS_WB_evaluate>> getData(Map<String,String> params);
}
