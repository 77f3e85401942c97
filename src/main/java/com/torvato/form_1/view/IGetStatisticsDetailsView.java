/*
 * Callbacks a details screen gives GetStatustucsDetailsPresenter: progress on and off, showing
 * results or an error message, holding the list, and request parameters.
 */
package com.torvato.form_1.view;

import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;

import java.util.List;
import java.util.Map;

public interface IGetStatisticsDetailsView {

    public void showProgress();

    public void hideProgress();

    public void showData(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> result);

    public void setError(String msg);

    public List<CFS_FAtDailyNew30ByZnjj_ssxxClass> getList();

    public void setList(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> list);

    public Map<String, String> getParams_2();
}
