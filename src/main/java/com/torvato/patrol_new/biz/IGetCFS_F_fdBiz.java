/*
 * Contract for loading fire hazard records as CFS_F_fd objects, queried with parameters supplied
 * by the caller.
 */
package com.torvato.patrol_new.biz;

import com.torvato.patrol_new.entity.CFS_F_fd;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_F_fdBiz {

    //获取消防隐患的数据
    Observable<List<CFS_F_fd>> getCFS_F_fdData(Map<String,Object> params);
}
