/*
 * Screen contract for project facility data, delivered as one string-keyed map; getParams_2
 * supplies the request parameters.
 */
package com.cyvirix.maintain_company.view;

import java.util.Map;

public interface IGetWbProjectFacilitiesView {

    void showProgress();
    void showData(Map<String,Object> data);
    void hideProgress();
    void setError(String error);
    Map<String,String> getParams_2();
}
