/*
 * Contract for loading the role list as an RxJava Observable.
 */
package com.torvato.main.biz;

import com.torvato.beidaihe.entity.CFS_F_fdrole;

import java.util.List;

import rx.Observable;

public interface IGetCFS_F_fdroleBiz {
    Observable<List<CFS_F_fdrole>> getCFS_F_fdrole();
}
