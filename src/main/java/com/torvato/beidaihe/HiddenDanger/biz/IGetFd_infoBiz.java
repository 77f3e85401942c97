/*
 * Contract for loading the detail records of one hidden danger from a parameter map, delivered as
 * an Observable list.
 */
package com.torvato.beidaihe.HiddenDanger.biz;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetFd_infoBiz {
    Observable<List<CFS_F_fdinfo>> getInfoData(Map<String,Object> params);
}
