/*
 * Contract for loading the CFS_JX_table rows of a unit that is passed inside a map.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.main.entity.CFS_JX_table;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetMiniUnitDetailBiz {
    Observable<List<CFS_JX_table>> getMiniUnitDetail(Map<String,Object> params);
}
