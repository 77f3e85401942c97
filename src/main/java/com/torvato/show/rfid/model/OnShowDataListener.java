/*
 * Callback pair: onSuccess receives the UserBean list, and onError carries no detail.
 */
package com.torvato.show.rfid.model;

import com.torvato.show.rfid.entity.RfidInfo;

import java.util.List;

public interface OnShowDataListener {
    void onSuccess(List<RfidInfo.UserBean> result);
    void onError();
}
