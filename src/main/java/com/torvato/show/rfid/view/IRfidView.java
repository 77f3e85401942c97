/*
 * Contract the RFID list presenter calls. It supplies credentials, paging index and size, four
 * filter strings, and a status that decides whether progress is shown. It also provides list
 * storage, display and error callbacks.
 */
package com.torvato.show.rfid.view;

import com.torvato.show.rfid.entity.RfidInfo;

import java.util.List;

public interface IRfidView {
    String getuserid();
    String getpassword();
    void showProgress();
    void showData(List<RfidInfo.UserBean> list);
    void hideProgress();
    int getIndex();
    int getSize();
    String getsbname();
    String getsbtype();
    String getsbzt();
    String getsbunitcode();
    void setList(List<RfidInfo.UserBean> list);
    List<RfidInfo.UserBean> getList();
    void error();
    String getStatus();
}
