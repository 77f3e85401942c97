/*
 * Contract for loading a page of MinDev records, merged into a list the caller holds.
 */
package com.torvato.jiance.biz;

import com.torvato.jiance.entity.MinDev;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetMinDevBiz {
    Observable<List<MinDev>> getData(Map<String, String> map, List<MinDev> dataList);
}
