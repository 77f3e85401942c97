/*
 * Callbacks for GetFdInfoCustomStatisicsPresenter: parameters, progress toggling, and the result
 * map or error message.
 */
package com.torvato.beidaihe.Statistics.view;

import java.util.Map;

public interface IGetFdInfoCustomStatisicsView {

    void showProgress();

    void hideProgress();

    void showData(Map<String,Object> map);

    void setError(String error);

    Map<String,String> getParams_2();
}
