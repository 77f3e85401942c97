/*
 * Contract for confirming a true fire and returning the server's reply asynchronously.
 */
package com.cyvirix.alarm.biz;

import rx.Observable;

public interface IConfirmTrueFireBiz {
    Observable<String> confirm(String trueInfo);
}
