/*
 * View callbacks that receive either a list of WbCompany records or an error message.
 */
package com.torvato.faultdaily.view;

import com.torvato.faultdaily.entity.WbCompany;

import java.util.List;

public interface IGetWbCompanyView {
    void showWbData(List<WbCompany> list);
    void setWbError(String error);

}
