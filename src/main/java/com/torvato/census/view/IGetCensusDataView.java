/*
 * Used by GetCensusDataPresenter: a parameter map per request, progress show and hide, then
 * company records or error text.
 */
package com.torvato.census.view;

import com.torvato.census.entity.Z_CompanyInfo;

import java.util.List;
import java.util.Map;

public interface IGetCensusDataView {
    Map<String, Object> getParams();
    void showProgress();
    void hideProgress();
    void showData(List<Z_CompanyInfo> list);
    void setError(String str);
}
