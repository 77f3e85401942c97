/*
 * Callback contract that supplies string-valued parameters, toggles progress and receives
 * FireCompanyData, with no error callback.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.FireCompanyData;

import java.util.List;
import java.util.Map;

public interface IGetLocationInfoView {
    Map<String,String> getParams();
    void showProgress();
    void hideProgress();
    void showData(List<FireCompanyData> list);
}
