/*
 * Contract for loading the ElectricNode list of the unit whose id is given.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.FireInspection.entity.ElectricNode;

import java.util.List;

import rx.Observable;

public interface IGetElectricNodeInfoBiz {
    Observable<List<ElectricNode>> getData(String unit_id);
}
