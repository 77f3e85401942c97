/*
 * Contract for fetching fire-danger mode records for the given params and the list of check types,
 * each as an Observable.
 */
package com.torvato.patrol.biz;

import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol.entity.CFS_F_fdmode;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_F_fdmodeBiz {
    Observable<List<CFS_F_fdmode>> getModeData(Map<String, String> params);
    Observable<List<CFS_F_cktpye>> getTypeData();
}
