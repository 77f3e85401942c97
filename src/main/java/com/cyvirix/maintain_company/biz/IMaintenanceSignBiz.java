/*
 * Declares a sign call turning string parameters into an Observable of one CFS_WB_TASK.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_TASK;

import java.util.Map;

import rx.Observable;

public interface IMaintenanceSignBiz {
    Observable<CFS_WB_TASK> sign(Map<String, String> map);
}
