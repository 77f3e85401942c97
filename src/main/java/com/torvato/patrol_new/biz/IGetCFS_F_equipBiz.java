/*
 * Contract for loading fire facility data as a key-value map from caller parameters.
 */
package com.torvato.patrol_new.biz;

import java.util.Map;

import rx.Observable;

public interface IGetCFS_F_equipBiz {

    //获取消防设施数据
    Observable<Map<String,Object>> getCFS_F_equip(Map<String,Object> params);
}
