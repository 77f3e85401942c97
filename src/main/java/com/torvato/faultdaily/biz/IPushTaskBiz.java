/*
 * Contract for a push operation driven by a parameter map, emitting the reply string.
 */
package com.torvato.faultdaily.biz;

import java.util.Map;

import rx.Observable;

public interface IPushTaskBiz {
    Observable<String> operate(Map<String, Object> params);
}
