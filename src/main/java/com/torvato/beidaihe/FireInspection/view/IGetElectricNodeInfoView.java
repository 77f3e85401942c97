/*
 * Screen callbacks that supply a company code and receive either ElectricNode records or an error
 * message.
 */
package com.torvato.beidaihe.FireInspection.view;

import com.torvato.beidaihe.FireInspection.entity.ElectricNode;

import java.util.List;

public interface IGetElectricNodeInfoView {

    void setError(String msg);
    void showData(List<ElectricNode> data);
    String getCompanyCode();

}
