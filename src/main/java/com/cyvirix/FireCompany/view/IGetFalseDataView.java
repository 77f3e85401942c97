/*
 * Callback contract for supplying query parameters, showing or hiding progress, reporting errors
 * and receiving a list of FalseData records.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.FalseData;

import java.util.List;
import java.util.Map;

public interface IGetFalseDataView {
    Map<String, Object>getParams_2();
    void showProgress();
    void hideProgress();
    void setError(String err);
    void showData(List<FalseData> falseDataList);
}
