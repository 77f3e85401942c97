/*
 * Callbacks a screen implements to add an inspection cycle: show and hide progress, error text,
 * the result string and the request parameters.
 */
package com.cyvirix.bdh_2019.inspect.view;

import java.util.Map;

public interface IInsertInspectCycleView {

    void showInsertInspectCycleProgress();

    void hideInsertInspectCycleProgress();

    void setInsertInspectCycleError(String error);

    void showInsertInspectCycleResult(String result);

    Map<String, String> insertInspectCycleParams();
}
