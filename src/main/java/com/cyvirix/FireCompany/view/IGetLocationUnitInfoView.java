/*
 * Callback contract for supplying query parameters, showing or hiding progress, reporting errors
 * and receiving location unit information.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.LocationUnitInfo;

import java.util.List;
import java.util.Map;

public interface IGetLocationUnitInfoView {
    Map<String,Object> getParmas();
    void showProgress();
    void hideProgress();
    void setError(String err);
    void showData(List<LocationUnitInfo> data);
}
