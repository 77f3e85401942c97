/*
 * Callbacks a screen implements to stop an inspection cycle: show and hide progress, error text,
 * the result string and the request parameters.
 */
package com.cyvirix.bdh_2019.inspect.view;

import java.util.Map;

public interface IStopInspectCycleView {
    void showStopInspectCycleProgress();

    void hideStopInspectCycleProgress();

    void setStopInspectCycleError(String error);

    void showStopInspectCycleResult(String result);

    Map<String, String> stopInspectCycleParams();
}
