/*
 * Screen contract: supplies request parameters and displays progress, report data or error text.
 */
package com.cyvirix.report_froms.view;

import java.util.Map;

public interface IGetFromView {
    Map<String,String> getParams_2();
    void showData(Map<String,Object> object);
    void setError(String str);
    void showProgress();
    void hideProgress();
}
