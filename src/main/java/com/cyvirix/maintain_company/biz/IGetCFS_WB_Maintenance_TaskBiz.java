/*
 * Contract for fetching maintenance tasks: an Observable of task lists built from string query
 * parameters.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetCFS_WB_Maintenance_TaskBiz {
    Observable<List<CFS_WB_Maintenance_Task>> getData(Map<String,String> params);
}
