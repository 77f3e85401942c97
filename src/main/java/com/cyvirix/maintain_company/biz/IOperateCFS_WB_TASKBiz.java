/*
 * Declares an operation that takes string parameters and emits a String result.
 */
package com.cyvirix.maintain_company.biz;

import java.util.Map;

import rx.Observable;

/**
 * 功能：维保合同新增、编辑、删除
 */
public interface IOperateCFS_WB_TASKBiz {
    Observable<String> operate(Map<String, String> map);
}
