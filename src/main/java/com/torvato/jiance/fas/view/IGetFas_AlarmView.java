/*
 * Callbacks for GetFas_AlarmPresenter: getParams supplies request parameters, and the other
 * methods are called on the main thread.
 */
package com.torvato.jiance.fas.view;

import com.torvato.jiance.fas.entity.CFS_Fas_AlarmInfo;

import java.util.List;
import java.util.Map;

public interface IGetFas_AlarmView {

    Map<String,Object> getParams();

    void showProgress();

    void hideProgress();

    void showData(List<CFS_Fas_AlarmInfo> list);

    void setError(String err);
}
