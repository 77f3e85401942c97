/*
 * Screen contract for home page data, delivered as a list of string-keyed maps; getType supplies
 * the request type.
 */
package com.cyvirix.maintain_company.view;

import java.util.List;
import java.util.Map;

public interface IGetHomePageDataView {
    void showProgress();
    void showData(List<Map<String, Object>> data);
    void hideProgress();
    void setError(String error);
    String getType();
}
