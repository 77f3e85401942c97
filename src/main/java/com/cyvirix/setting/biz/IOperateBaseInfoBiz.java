/*
 * Contract for submitting a JSON payload and emitting the server's reply.
 */
package com.cyvirix.setting.biz;

import rx.Observable;

public interface IOperateBaseInfoBiz {
    Observable<String> operate(String json);
}
