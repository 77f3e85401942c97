/*
 * Contract for recording photos against a serial number and returning the reply.
 */
package com.cyvirix.alarm.biz;

import rx.Observable;

public interface IInsertSN_PhotosBiz {
    Observable<String> insertData(String sn);
}
