/*
 * Screen contract for a WbContract list, with progress, error text, and getParams_2 for the string
 * request parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.WbContract;

import java.util.List;
import java.util.Map;

public interface IGetWbContractView {
    void showProgress();
    void showData(List<WbContract> data);
    void hideProgress();
    void setError(String error);
    Map<String,String> getParams_2();
}
