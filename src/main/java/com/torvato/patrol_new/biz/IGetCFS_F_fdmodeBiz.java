/*
 * Contract for loading the CFS_F_fdmode records as a single emitted list.
 */
package com.torvato.patrol_new.biz;

import com.torvato.patrol_new.entity.CFS_F_fdmode;

import java.util.List;

import rx.Observable;

public interface IGetCFS_F_fdmodeBiz {
    Observable<List<CFS_F_fdmode>> getCFS_F_fdmode();
}
