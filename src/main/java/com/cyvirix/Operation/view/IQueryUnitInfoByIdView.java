/*
 * Callbacks for a lookup by id: the view supplies parameters, toggles progress, and receives
 * either an error message or one unit.
 */
package com.cyvirix.Operation.view;

import com.cyvirix.Operation.entity.OperationUnitInfo;

import java.util.Map;

public interface IQueryUnitInfoByIdView {
    Map<String, String> getParams_2();

    void showQueryProgress();

    void hideQueryProgress();

    void setQueryError(String e);

    void showQueryData(OperationUnitInfo data);
}
