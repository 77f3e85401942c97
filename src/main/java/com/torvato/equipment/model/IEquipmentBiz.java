/*
 * Contract for loading inspection records as an Observable from a request map and the list
 * currently shown.
 */
package com.torvato.equipment.model;

import com.torvato.equipment.entity.CFS_sbxj_info;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IEquipmentBiz {

    Observable<List<CFS_sbxj_info>> getData(List<CFS_sbxj_info> list, Map<String, String> mapData);

}
