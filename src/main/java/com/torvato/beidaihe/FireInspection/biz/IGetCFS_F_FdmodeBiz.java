/*
 * Contract for loading the list of CFS_F_fdmode records as an Observable.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.entity.CFS_F_fdmode;

import java.util.List;

import rx.Observable;

public interface IGetCFS_F_FdmodeBiz {
    Observable<List<CFS_F_fdmode>> getModeData();
}
