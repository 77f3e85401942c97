/*
 * Contract for loading WbContract records as an Observable list from string parameters.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.WbContract;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetWbContractBiz {
    Observable<List<WbContract>> getData(Map<String,String> params);
}
