/*
 * Contract that InsertMonitorPresenter drives: the view supplies the insert parameters, and is
 * shown progress and then a result string or an error string.
 */
package com.cyvirix.main.view;

import java.util.Map;

public interface IInsertMonitorView {
    void showInsertProgress();

    void hideInsertProgress();

    void showInsertResult(String result);

    void setInsertError(String e);

    Map<String, String> getInsertParams();
}
