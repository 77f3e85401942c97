/*
 * Contract for loading the list of CFS_F_ckmode records as one emitted value.
 */
package com.torvato.patrol_new.biz;

import com.torvato.patrol_new.entity.CFS_F_ckmode;

import java.util.List;

import rx.Observable;

public interface IGetCFS_F_ckmodeBiz {

    //获取数据
    Observable<List<CFS_F_ckmode>> getCFS_F_ckmode();
}
