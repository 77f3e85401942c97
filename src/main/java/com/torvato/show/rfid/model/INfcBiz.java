/*
 * Contract for sending each given UserBean to the server and emitting it with its result set.
 */
package com.torvato.show.rfid.model;

import com.torvato.show.rfid.entity.RfidInfo;

import java.util.List;

import rx.Observable;

public interface INfcBiz {
    Observable<RfidInfo.UserBean> updateNFC(List<RfidInfo.UserBean> userBeanList);
}
