/*
 * Contract for loading CFS_XF_JL records as an observable list.
 */
package com.torvato.maintenance.biz;

import com.torvato.maintenance.entity.CFS_XF_JL;

import java.util.List;

import rx.Observable;

public interface IGetCFS_XF_JLBiz {
    Observable<List<CFS_XF_JL>> getData();
}
