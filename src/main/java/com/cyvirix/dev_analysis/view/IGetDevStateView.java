/*
 * The screen contract that GetDevStatePresenter drives: it supplies request parameters and
 * receives progress changes, device states or error text.
 */
package com.cyvirix.dev_analysis.view;

import com.cyvirix.dev_analysis.entity.DevState;

import java.util.List;
import java.util.Map;

public interface IGetDevStateView {
    void showProgress();
    void hideProgress();
    Map<String,String> getParams();
    void showData(List<DevState> lists);
    void setError(String error);
}
