/*
 * Contract for loading CFS_F_cktpye records, delivered as one emitted list.
 */
package com.torvato.patrol_new.biz;

import com.torvato.patrol.entity.CFS_F_cktpye;

import java.util.List;

import rx.Observable;

public interface IGetCFS_F_cktpyeBiz {

    Observable<List<CFS_F_cktpye>> getCFS_F_cktype();
}
