/*
 * View callbacks for a daily fault query: supplies its parameters, shows or hides progress, and
 * receives the records or an error.
 */
package com.torvato.faultdaily.view;

import com.torvato.faultdaily.entity.Fault_Daily;

import java.util.List;
import java.util.Map;

public interface IGetFaultDailyView {
    Map<String, Object> getDailyParams();
    void showDailyProgress();
    void hideDailyProgress();
    void showDailyData(List<Fault_Daily> list);
    void setDailyError(String error);
}
