/*
 * Contract for loading one station's inventory list from a parameter map; the shown implementation
 * reads the id under "f_uid".
 */
package com.torvato.beidaihe.MiniFireStation.biz;

import com.torvato.beidaihe.entity.CFS_Firestation_Inventory;

import java.util.List;
import java.util.Map;

import rx.Observable;

//获取小微消防站库存信息
public interface IGetCFS_FireStationInventoryBiz {
    Observable<List<CFS_Firestation_Inventory>> getData(Map<String, Object> map);
}
