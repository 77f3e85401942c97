/*
 * Contract for fetching a page of dynamic records, with the map carrying the paging and type
 * parameters.
 */
package com.torvato.beidaihe.Trends.biz;

import com.torvato.beidaihe.entity.CFS_JX_dynamic;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_JX_dynamicBiz {
    Observable<List<CFS_JX_dynamic>> getCFS_JX_dynamicData(Map<String,Object> map);
}
