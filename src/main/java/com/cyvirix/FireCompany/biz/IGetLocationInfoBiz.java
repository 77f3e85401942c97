/*
 * Contract for loading FireCompanyData rows, FireCompany among them; unlike the other map-based
 * contracts, it takes a map with String values only.
 */
package com.cyvirix.FireCompany.biz;

import com.cyvirix.FireCompany.entity.FireCompanyData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetLocationInfoBiz
{
    /**
     * 获取镇街区域的数据信息
     */
    Observable<List<FireCompanyData>> getData(Map<String,String> stringStringMap);
}
