/*
 * View contract for check points: it supplies a string parameter map, toggles progress, and
 * receives either the list or an error.
 */
package com.torvato.patrol.view;

import com.torvato.patrol.entity.CheckPoint;

import java.util.List;
import java.util.Map;

public interface IGetCheckPointView {
    Map<String, String> getParams_2();

    void showProgress();

    void hideProgress();

    void showData(List<CheckPoint> checkPoints);

    void setError(String msg);
}
