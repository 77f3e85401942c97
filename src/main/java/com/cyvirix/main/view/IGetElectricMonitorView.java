/*
 * Contract for a view that shows or hides progress, shows a list of string-keyed row maps, and
 * shows an error message.
 */
package com.cyvirix.main.view;

import java.util.List;
import java.util.Map;

public interface IGetElectricMonitorView {
    void showProgress();

    void hideProgress();

    void showData(List<Map<String, Object>> mlist);

    void setError(String error);
}
