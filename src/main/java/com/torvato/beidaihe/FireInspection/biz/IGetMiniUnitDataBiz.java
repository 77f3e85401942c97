/*
 * Contract for loading a filtered page of CFS_JX_Unit records from a map of criteria.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.entity.CFS_JX_Unit;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetMiniUnitDataBiz {
    Observable<List<CFS_JX_Unit>> getMiniData(Map<String,Object> params);
}
