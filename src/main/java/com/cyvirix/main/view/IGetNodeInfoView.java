/*
 * Contract for a view with progress, a MonitorInfo list and an error message, whose Object-valued
 * request parameters come from getParmas.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.MonitorInfo;

import java.util.List;
import java.util.Map;

public interface IGetNodeInfoView {
    void showProgress();

    void hideProgress();

    void showData(List<MonitorInfo> mlist);

    void setError(String error);

    Map<String, Object> getParmas();

}
