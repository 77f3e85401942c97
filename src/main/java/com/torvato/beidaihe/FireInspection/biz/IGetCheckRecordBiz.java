/*
 * Contract for loading a page of check records, with the filters and page number passed in a map.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.entity.CFS_JXcheck_List;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCheckRecordBiz {
    Observable<List<CFS_JXcheck_List>> getCheckRecordData(Map<String, Object> params);
}
