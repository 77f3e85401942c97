/*
 * Callbacks for a keyword search screen: it supplies the query parameters, toggles progress, and
 * receives either an error signal or the matching units.
 */
package com.cyvirix.Operation.view;

import com.cyvirix.Operation.entity.OperationUnitInfo;

import java.util.List;
import java.util.Map;

public interface IQueryUnitByKeywordView {
    void showProgress();

    void hideProgress();

    Map<String, String> getParams_2();

    void setError();

    void showData(List<OperationUnitInfo> ulist);
}
