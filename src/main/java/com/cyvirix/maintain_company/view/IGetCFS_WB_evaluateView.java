/*
 * Screen contract for loading CFS_WB_evaluate records, with progress, the list, error text, and
 * getParams_2 for the request's string parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.CFS_WB_evaluate;

import java.util.List;
import java.util.Map;

public interface IGetCFS_WB_evaluateView {
    void showProgress();
    void showData(List<CFS_WB_evaluate> data);
    void hideProgress();
    void setError(String error);
    Map<String,String> getParams_2();
}
