/*
 * Screen contract for a Wb_UnitInfo list, with progress, error text, and getParams_2 for the
 * string request parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.Wb_UnitInfo;

import java.util.List;
import java.util.Map;

public interface IGetWbUnifIntoView {
    void showProgress();
    void showData(List<Wb_UnitInfo> wb_unitInfos);
    void hideProgress();
    void setError(String error);
    Map<String,String> getParams_2();
}
