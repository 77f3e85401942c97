/*
 * Contract for loading one page of current device status records as an Observable.
 */
package com.torvato.current.biz;

import com.torvato.current.entity.CFS_Sbdqzt;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ICurrentBiz {
    Observable<List<CFS_Sbdqzt>> getData(final Map<String, String> info);

}
