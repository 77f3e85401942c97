/*
 * Contract for loading one page of company records from a parameter map.
 */
package com.torvato.census.biz;

import com.torvato.census.entity.Z_CompanyInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCensusDataBiz{
    Observable<List<Z_CompanyInfo>> getData(Map<String,Object> map);
}
