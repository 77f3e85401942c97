/*
 * Contract for fetching one UnitMaintenanceInfo as an Observable, taking no arguments.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.UnitMaintenanceInfo;

import rx.Observable;

public interface IGetUnitMiantenanceInfoBiz {
    Observable<UnitMaintenanceInfo> getData();
}
