/*
 * Contract for submitting user details from a parameter map and emitting the reply.
 */
package com.cyvirix.setting.biz;

import java.util.Map;

import rx.Observable;

public interface IOperateUserInfoBiz {
    Observable<String> operate(Map<String, Object> map);
}
