/*
 * Declares an operation that takes evaluateJson and emits a String result.
 */
package com.cyvirix.maintain_company.biz;

import rx.Observable;

/**
 * 功能：维保评价操作
 */
public interface IOperateWbEvaluateBiz {
    Observable<String> operate(String evaluateJson);
}
