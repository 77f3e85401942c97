/*
 * Contract for sending a notification string and observing the reply.
 */
package com.torvato.statistics.biz;

import rx.Observable;

public interface ISendNotificationBiz {

    Observable<String> send(String params);
}
