/*
 * Callbacks the presenter uses to read the list and parameters and to report progress, results and
 * errors.
 */
package com.torvato.form_2.view;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;

import java.util.List;
import java.util.Map;

public interface IGetFromView {

    void setList(List<CFSTMPTJDailyClass> list);

    List<CFSTMPTJDailyClass> getList();

    Map<String,String> getParams();

    void showData(List<CFSTMPTJDailyClass> list);

    void hideProgress();

    void showProgress();

    void setError(String errorinfo);
}
