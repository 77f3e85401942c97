/*
 * Contract for fetching one RfidInfo reply for the given text.
 */
package com.torvato.show.rfid.model;

import com.torvato.show.rfid.entity.RfidInfo;

import rx.Observable;

public interface IUserLoginSbBiz {
    Observable<RfidInfo> getData(String text);
}
