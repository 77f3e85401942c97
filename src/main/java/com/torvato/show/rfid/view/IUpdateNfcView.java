/*
 * Contract the NFC upload presenter calls to fetch the records to send, delete uploaded local
 * records and image files, and report the outcome.
 */
package com.torvato.show.rfid.view;

import com.torvato.show.rfid.entity.RfidInfo;

import java.util.List;

public interface IUpdateNfcView {
    void showProgress();
    void hideProgress();
    List<RfidInfo.UserBean> getNfcInfo();
    void deleteData(String sbbydate);
    void deleteImageFile(String path);
    void update(String message);
    int getPosition();
}
