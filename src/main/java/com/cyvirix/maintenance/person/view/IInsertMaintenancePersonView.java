/*
 * Supplies insert parameters, toggles progress and shows either an error message or result text.
 */
package com.cyvirix.maintenance.person.view;

import java.util.Map;

public interface IInsertMaintenancePersonView {
    Map<String, String> getParams_2();

    void showProgress();
    void hideProgress();
    void setError(String error);
    void showResult(String result);
}
