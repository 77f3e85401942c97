/*
 * Contract for the single RfidInfo lookup: it supplies the lookup key and receives progress, the
 * result or an error text.
 */
package com.torvato.show.rfid.view;

import com.torvato.show.rfid.entity.RfidInfo;

public interface IUserLoginSbView {
    String getParams_2();
    void hideProgress();
    void showData(RfidInfo info);
    void showProgress();
    void setError(String str);
}
