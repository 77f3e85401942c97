/*
 * Declares an operation that takes a JSON string and emits a String result.
 */
package com.cyvirix.maintain_company.biz;

import rx.Observable;

/**
 * 功能：维保计划添加、编辑
 */
public interface IOperateCFS_WB_MaintenanceTaskBiz {
    Observable<String> operate(String maintenanceTaskJson);
}
